/*
 * Builds a POST request with a JSON body. A preset jsonBody string is sent as it is; otherwise the
 * params map becomes a JSON object.
 */
package com.cy.router.sdk.okhttpniubility;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class JsonRequest extends HttpRequest<JsonRequest> {

	public String jsonBody = "";

	@Override
	public Request buildRequest() {
		Request.Builder builder = new Request.Builder();
		builder.tag(tag);
		builder.url(url);
		for (String k : headers.keySet()) {
			builder.addHeader(k, headers.get(k));
		}

		// A null or empty jsonBody triggers building from params. The result is stored in
		// jsonBody, so a later build sends that stored text even if params have changed.
		if (TextUtils.isEmpty(jsonBody)) {
			JSONObject jsonObject = new JSONObject();

			for (String k : params.keySet()) {
				try {
					// If put throws for a key, for example for a non-finite double, the error is
					// printed and that key is left out.
					jsonObject.put(k, params.get(k));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			jsonBody = jsonObject.toString();
		}
		MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
		String jsonStr = jsonBody;

		RequestBody requestBody = RequestBody.create(jsonStr, mediaType);
		builder.post(requestBody);

		return builder.build();

	}

}
