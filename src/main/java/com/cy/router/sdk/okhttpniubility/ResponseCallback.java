/*
 * Adapts OkHttp's callback to ResultCallback. It runs on OkHttp's threads and posts every outcome
 * to the main handler. Transport failures report -1 when no network is active and -2 otherwise. A
 * successful response is read as a string and passed to onSuccess. An error response passes its
 * HTTP status and body text to onFailure.
 */
package com.cy.router.sdk.okhttpniubility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cy.router.R;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseCallback implements Callback {

	public final ResultCallback callback;

	public ResponseCallback(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		boolean isNetAvailable = false;
		if (callback.context != null) {
			NetworkInfo info = ((ConnectivityManager) callback.context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			// The network counts as available only when an active network exists and reports that
			// it is available.
			isNetAvailable = info != null && info.isAvailable();
		}
		if (!isNetAvailable) {
			// With no network, the message is the localized check_net string rather than the
			// exception text.
			String netWorkError = callback.context.getResources().getString(R.string.check_net);
			HttpClient.HttpClientHolder.INSTANCE.mainHandler.post(new FailureTask(callback, call, -1, netWorkError));
		} else {
			// A network is present, so the IOException message is sent with code -2.
			ResultCallback.dispatchFailure(callback, call, -2, e.getMessage());
		}
	}

	@Override
	public void onResponse(Call call, Response response) {

		if (response.isSuccessful()) {
			String body;
			try {
				// the callback must be a StringCallback
				Objects.requireNonNull((StringCallback) callback);
				// string() reads the whole body and closes it. A read error also ends up in the
				// catch.
				body = response.body().string();
			} catch (Exception e) {
				e.printStackTrace();
				ResultCallback.dispatchFailure(callback, call, response.code(), "response.isSuccessful() return true but " + e.getMessage());
				return;
			}
			// The Response is passed along too, but its body has already been read here.
			HttpClient.HttpClientHolder.INSTANCE.mainHandler.post(new SuccessTask(callback, call, body, response));
		} else {
			ResponseBody errorBody = response.body();
			String body = "";
			try {
				// If reading the error body fails, body stays empty and the failure is still sent
				// with the status code.
				body = errorBody.string();
			} catch (Exception ignored) {
			}
			ResultCallback.dispatchFailure(callback, call, response.code(), "response.isSuccessful() return false:" + body);
		}
	}

}
