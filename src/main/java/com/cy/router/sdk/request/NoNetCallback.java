/*
 * A RequestCallback base class whose onFail shows a no-network toast when the active network is
 * missing or unavailable. Subclasses that override onFail must call super to keep this check.
 */
package com.cy.router.sdk.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.CallSuper;

import com.cy.router.R;
import com.cy.router.utils.ToastUtils;

public abstract class NoNetCallback<T> implements RequestCallback<T> {

	public Context context;

	public NoNetCallback(Context context) {
		// Holding the application context means this callback keeps no activity alive.
		this.context = context.getApplicationContext();
	}

	@CallSuper
	@Override
	public void onFail(int code, String reason) {
		boolean isNetAvailable = false;
		if (context != null) {
			NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			isNetAvailable = info != null && info.isAvailable();
		}
		if (!isNetAvailable) {
			// The code and reason are ignored; only the network state decides whether the toast
			// appears.
			ToastUtils.showToast(context, context.getResources().getString(R.string.router_no_net));
		}
	}

}
