/*
 * Base class for request builders. Callers fill in url, params and headers, then call execute.
 * execute stores the tag, records a PendingCall, asks the subclass for a Request and enqueues it
 * on the shared client.
 */
package com.cy.router.sdk.okhttpniubility;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class HttpRequest<T extends HttpRequest> {

	public String url;
	public Map<String, Object> params = new LinkedHashMap<>();
	public Map<String, String> headers = new LinkedHashMap<>();
	public Object tag = "tag";

	public abstract Request buildRequest();

	public void execute(Object tag, ResultCallback callback) {
		this.tag = tag;
		HttpClient holder = HttpClient.HttpClientHolder.INSTANCE;
		OkHttpClient client = holder.okHttpClient;
		// The record is added before the request is built, so it is added even when building
		// fails.
		holder.calls.add(new PendingCall(holder.keyOf(tag), client));
		Request request = buildRequest();
		if (request == null) {
			// A null Request reports -3 directly on the calling thread, not through the main
			// handler.
			callback.onFailure(null, -3, "Url is illegal");
		} else {
			Call call = client.newCall(request);
			// OkHttp runs the call on its own threads, and ResponseCallback routes the outcome
			// back to the main thread.
			call.enqueue(new ResponseCallback(callback));
		}
	}

}
