/*
 * Registers a lifecycle observer on the activity; when the destroy event arrives, the observer
 * unregisters itself and calls destroy on the displayer.
 */
package com.cy.router.sdk.request;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ads.router.AdDisplayer;

/**
 * Ties a loaded ad to its activity: the ad is destroyed when the activity is.
 */
public class ContainerAdUtils {

    public static void bind(ComponentActivity activity, AdDisplayer displayer) {
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer is removed before destroy so the displayer is released only
                    // once and is no longer referenced by the lifecycle.
                    source.getLifecycle().removeObserver(this);
                    displayer.destroy();
                }
            }
        });
    }
}
