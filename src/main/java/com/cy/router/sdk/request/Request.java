/*
 * Base class for requests bound to an activity. The constructor watches the activity's lifecycle
 * and calls cancel on ON_DESTROY, so subclasses put their teardown in cancel. execute takes a
 * RequestTag subtype and a typed callback.
 */
package com.cy.router.sdk.request;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class Request<R extends RequestTag, T> {
	public ComponentActivity activity;

	public Request(ComponentActivity activity) {
		this.activity = activity;
		// The observer stays until ON_DESTROY, then cancels the request and removes itself.
		activity.getLifecycle().addObserver(new LifecycleEventObserver() {
			@Override
			public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
				if (event == Lifecycle.Event.ON_DESTROY) {
					activity.getLifecycle().removeObserver(this);
					// This runs from the observer installed in the constructor, so cancel can be
					// called even when execute never ran.
					cancel();
				}
			}
		});
	}

	public abstract void execute(R t, RequestCallback<T> callback);

	public abstract void cancel();

}
