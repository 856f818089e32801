package com.cy.router.sdk.request;

import ads.model.AdConfig;

/**
 * A RequestTag that carries an ad config target together with the RequestOptions to apply.
 */
public class RequestEntry implements RequestTag {

	public AdConfig target;
	public RequestOptions params;

	public RequestEntry(AdConfig target, RequestOptions params) {
		this.target = target;
		this.params = params;
	}

}
