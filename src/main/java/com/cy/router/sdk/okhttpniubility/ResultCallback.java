/*
 * Base class for result callbacks. It keeps the application context and defines onSuccess and
 * onFailure, which ResponseCallback normally runs on the main thread through the shared handler.
 */
package com.cy.router.sdk.okhttpniubility;

import android.content.Context;

import androidx.annotation.MainThread;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求结果回调
 * @param <T> 从服务器返回的数据
 */
public abstract class ResultCallback<T> {

	public Context context;

	public ResultCallback(Context context) {
		// Keeps the application context instead of the one passed in. A null context throws here.
		this.context = context.getApplicationContext();
	}

	@MainThread
	public abstract void onSuccess(Call call, T result, Response response);

	public abstract void onFailure(Call call, int code, String msg);

	public static void dispatchFailure(ResultCallback callback, Call call, int code, String msg) {
		// Wrapping the values in a FailureTask makes onFailure run on the main looper, whatever
		// thread reports the failure.
		HttpClient.HttpClientHolder.INSTANCE.mainHandler.post(new FailureTask(callback, call, code, msg));
	}

}
