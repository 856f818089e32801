/*
 * A Runnable that ties a ThreadUtils.BackgroundTask to a lifecycle owner and an optional dialog.
 * run only installs listeners. On ON_DESTROY, the observer cancels the task and calls onDestroyed.
 * A dismiss listener sets the cancelled flag. Lifecycle observers must be added on the main
 * thread, so run belongs on that thread.
 */
package com.cy.router.utils;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class BackgroundTaskBinder implements Runnable {

	public final LifecycleOwner owner;
	public final ThreadUtils.BackgroundTask task;
	public final Dialog dialog;

	public BackgroundTaskBinder(LifecycleOwner owner, ThreadUtils.BackgroundTask task, Dialog dialog) {
		this.owner = owner;
		this.task = task;
		this.dialog = dialog;
	}


	@Override
	public void run() {
		// A null owner skips the lifecycle binding, and only the dialog binding applies.
		if (owner != null) {
			owner.getLifecycle().addObserver(new LifecycleEventObserver() {
				@Override
				public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
					if (event == Lifecycle.Event.ON_DESTROY) {
						// The task is marked cancelled before onDestroyed is called and the
						// observer removes itself.
						task.cancelled = true;
						task.onDestroyed();
						owner.getLifecycle().removeObserver(this);
					}
				} //Destroy
			});
		}

		if (dialog != null) {
			// This replaces any dismiss listener already set on the dialog.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// Dismissing only flags the task; onDestroyed is not called.
					task.cancelled = true;
				}
			});
		}
	}
}
