/*
 * A ResultCallback whose result is the response body as a String. ResponseCallback requires this
 * type before it delivers a success.
 */
package com.cy.router.sdk.okhttpniubility;

import android.content.Context;

public abstract class StringCallback extends ResultCallback<String> {

	public StringCallback(Context context) {
		super(context);
	}

}
