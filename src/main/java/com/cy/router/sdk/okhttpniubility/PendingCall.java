/*
 * Pairs a request tag's string key with the client that ran the request; HttpRequest.execute adds
 * these to HttpClient.calls.
 */
package com.cy.router.sdk.okhttpniubility;

import okhttp3.OkHttpClient;

public class PendingCall {
	public PendingCall(String tag, OkHttpClient client) {
		this.client = client;
		this.tag = tag;
	}


	public OkHttpClient client;
	public String tag;
}
