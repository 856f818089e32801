/*
 * Binds a DestroyCallback to a lifecycle owner and an optional progress dialog. The observer and
 * the dismiss listener are installed through a post to the main looper, while onRun is called at
 * once on the calling thread. ON_DESTROY sets cancelled and calls onDestroyed; dismissing the
 * dialog only sets cancelled.
 */
package com.cy.router.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleUtils {
	public abstract static class DestroyCallback {

		/**
		 * volatile, so that a flag set on the main thread is seen by onRun's work if that work
		 * checks it on another thread.
		 */
		public volatile boolean cancelled = false;

		public void onDestroyed() {

		}

		public abstract void onRun();

	}

	public static <T extends LifecycleOwner> void bindLifecycle(@NonNull final T owner, final Dialog progress, @NonNull final DestroyCallback callback) {
		// Posting keeps addObserver on the main thread even when bindLifecycle is called from a
		// background thread.
		new Handler(Looper.getMainLooper())
				.post(new Runnable() {
					@Override
					public void run() {
						owner.getLifecycle()
								.addObserver(new LifecycleEventObserver() {
									@Override
									public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
										if (event == Lifecycle.Event.ON_DESTROY) {
											callback.cancelled = true;
											callback.onDestroyed();
											owner.getLifecycle().removeObserver(this);
										}
									} //Destroy
								});
						if (progress != null) {
							// This replaces any dismiss listener already set on the progress
							// dialog.
							progress.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									callback.cancelled = true;
								}
							});
						}
					}
				});
		// onRun starts before the posted block has installed the observer and the dismiss
		// listener.
		callback.onRun();
	}
}
