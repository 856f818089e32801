package com.cy.router.sdk.request;

/**
 * The result contract for Request.execute: onFail receives a code and reason, and onSuccess
 * receives the typed result.
 */
public interface RequestCallback<T> {

	void onFail(int code, String reason);

	void onSuccess(T t);

}
