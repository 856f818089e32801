/*
 * A Runnable that hands a successful call's body and Response to the callback's onSuccess.
 * ResponseCallback posts it to the main handler.
 */
package com.cy.router.sdk.okhttpniubility;

import okhttp3.Call;
import okhttp3.Response;

public class SuccessTask implements Runnable {

	public final Call call;
	/**
	 * Typed as Object because the callback is used raw. In practice ResponseCallback passes the
	 * body String here.
	 */
	public final Object body;
	public final Response response;
	public final ResultCallback callback;

	public SuccessTask(ResultCallback callback, Call call, Object body, Response response) {
		this.callback = callback;
		this.call = call;
		this.body = body;
		this.response = response;
	}

	@Override
	public void run() {
		callback.onSuccess(call, body, response);
	}

}
