/*
 * Converts device orientation readings into 0, 90, 180 or 270 steps for an activity. It keeps one
 * OrientationEventListener per activity in a map that is cleared on ON_DESTROY. Each step goes to
 * a static field and to the optional listener.
 */
package com.cy.router.utils;

import android.view.OrientationEventListener;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

public class OrientationUtils {
	/**
	 * Keyed by activity, and entries are removed on ON_DESTROY, so a destroyed activity is dropped
	 * from the map.
	 */
	public Map<ComponentActivity, OrientationEventListener> listeners = new HashMap<>();
	public static int lastOrientation = 0;

	private OrientationUtils() {
	}

	public void enable(final ComponentActivity activity, @Nullable final OrientationListener orientationListener) {

		// A second enable for the same activity reuses the existing listener and ignores the new
		// orientationListener argument.
		OrientationEventListener orientationEventListener = listeners.get(activity);
		if (orientationEventListener == null) {
			orientationEventListener = new OrientationEventListener(activity) {
				@Override
				public void onOrientationChanged(int orientation) {
					// -1 is OrientationEventListener's unknown value, reported for example when
					// the device lies flat.
					if (orientation == -1) {
						return;
					}
					//设为以90度为界限
					int currentOrientation = (((orientation + 45) / 90) * 90) % 360;
					// This field is static, so it is shared by every activity, and the latest
					// reading from any of them wins.
					lastOrientation = currentOrientation;
					if (orientationListener != null) {
						orientationListener.onAngleChanged(currentOrientation, orientation);
					}
				}
			};

			listeners.put(activity, orientationEventListener);

			activity.getLifecycle().addObserver(new LifecycleEventObserver() {
				@Override
				public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
					if (event == Lifecycle.Event.ON_DESTROY) {
						OrientationEventListener listener = listeners.get(activity);
						if (listener == null) {
							return;
						}

						// Disabling before removal stops sensor callbacks for the destroyed
						// activity.
						listener.disable();
						listeners.remove(activity);
					}
				}
			});
		}
		orientationEventListener.enable();
	}

	//单例的另一种写法, 静态内部类的单例
	public static class OrientationHolder {
		public static OrientationUtils INSTANCE = new OrientationUtils();
	}

	public interface OrientationListener {

		void onAngleChanged(int currentOrientation, int realtimeAngle);
	}

}
