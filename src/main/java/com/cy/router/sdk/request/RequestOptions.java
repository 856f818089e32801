/*
 * Mutable per-request options: a tag string and X and Y offsets that start at zero.
 */
package com.cy.router.sdk.request;

/**
 * 一个请求需要携带的一些参数或者属性
 */
public class RequestOptions {
	public String tag;
	public float offsetX = 0f;
	public float offsetY = 0f;

	public RequestOptions() {

	}

}
