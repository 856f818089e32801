/*
 * Wraps a failed call's code and message as a Runnable so that onFailure can be posted to the main
 * thread's handler and run there.
 */
package com.cy.router.sdk.okhttpniubility;

import okhttp3.Call;

public class FailureTask implements Runnable {

	public final Call call;
	public final String message;
	public final int code;
	public final ResultCallback callback;

	public FailureTask(ResultCallback callback, Call call, int code, String message) {
		this.callback = callback;
		this.call = call;
		this.code = code;
		this.message = message;
	}

	@Override
	public void run() {
		// The callback is invoked with the code as given, for example -1, -2, an HTTP status or
		// -3.
		callback.onFailure(call, code, message);
	}

}
