/*
 * Holds the shared OkHttp client, a handler on the main looper that delivers results, and a list
 * of pending-call records. The holder's single instance is what the requests and callbacks in this
 * package reach for.
 */
package com.cy.router.sdk.okhttpniubility;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClient {

	public final OkHttpClient okHttpClient;//okhttp请求实例
	public Handler mainHandler;//处理主线程
	public List<PendingCall> calls;

	private HttpClient() {
		// The connect, read and write timeouts are each 60 * 1000 ms, that is 60 seconds.
		okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
				.readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
				.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS).build();
		mainHandler = new Handler(Looper.getMainLooper());
		// Copy-on-write, so callers on any thread can add without locking, and iteration sees a
		// snapshot.
		calls = new CopyOnWriteArrayList<>();
	}

	public final String keyOf(Object tag) {
		// The key is the class name followed by the hash code, so a String tag "a" gives
		// "java.lang.String97". A null tag throws NullPointerException.
		return tag.getClass().getName() + tag.hashCode();
	}

	/**
	 * 单例的另一种写法, 静态内部类的单例
	 */
	public static class HttpClientHolder {
		/**
		 * Class initialization of the holder creates this instance once, on first access.
		 */
		public static HttpClient INSTANCE = new HttpClient();
	}

	public static final String[] METHODS = {"GET", "POST", "HEAD", "OPTIONS", "PUT", "DELETE", "TRACE"};

}
