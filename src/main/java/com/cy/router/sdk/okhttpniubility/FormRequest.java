/*
 * Builds a POST request whose body is form-encoded from the params map, after the tag, URL and
 * every header are copied onto the builder.
 */
package com.cy.router.sdk.okhttpniubility;

import okhttp3.FormBody;
import okhttp3.Request;

public class FormRequest extends HttpRequest<FormRequest> {

	@Override
	public Request buildRequest() {
		Request.Builder builder = new Request.Builder();
		builder.tag(tag);
		builder.url(url);
		for (String k : headers.keySet()) {
			builder.addHeader(k, headers.get(k));
		}

		FormBody.Builder formBuilder = new FormBody.Builder();

		for (String k : params.keySet()) {
			// String.valueOf turns a null value into the text "null" instead of failing, and other
			// values into their toString.
			String v = String.valueOf(params.get(k));
			formBuilder.add(k, v);
		}

		builder.method("POST", formBuilder.build());

		return builder.build();
	}

}
