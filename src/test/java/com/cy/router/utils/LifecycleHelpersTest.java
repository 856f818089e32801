/*
 * Checks helpers that tie themselves to an activity's lifecycle. A `Request` is cancelled on
 * destroy only, not on pause or stop. A `BackgroundTaskBinder` marks its task cancelled and calls
 * `onDestroyed` when the owner is destroyed. A new `scale` on a view ends that view's running
 * animator set. `OrientationUtils` passes a raw angle to the listener registered for an activity.
 */
package com.cy.router.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.router.sdk.request.Request;
import com.cy.router.sdk.request.RequestCallback;
import com.cy.router.sdk.request.RequestTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The lifecycle-bound helpers: each reaches its own hook. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleHelpersTest {

    @Test
    public void requestCancelsOnDestroyOnly() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        final List<String> calls = new ArrayList<>();
        // The request is created on the activity and never stored, so only its tie to the
        // activity's lifecycle can call `cancel`.
        new Request<RequestTag, Object>(controller.get()) {
            @Override
            public void execute(RequestTag t, RequestCallback<Object> callback) {
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        };
        // Pausing and stopping leave the request alone; the empty list proves that only destroy
        // cancels.
        controller.pause().stop();
        assertEquals("[]", calls.toString());
        controller.destroy();
        assertEquals("[cancel]", calls.toString());
    }

    @Test
    public void binderTellsTaskItsOwnerIsDestroyed() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        final List<String> calls = new ArrayList<>();
        // The task records which callbacks run, so the test can tell cancellation apart from
        // normal execution.
        ThreadUtils.BackgroundTask<Object> task = new ThreadUtils.BackgroundTask<Object>() {
            @Override
            public void onPreExecute() {
                calls.add("pre");
            }

            @Override
            public void onDestroyed() {
                calls.add("destroyed");
            }

            @Override
            public Object doInBackground() {
                return null;
            }

            @Override
            public void onPostExecute(Object o) {
            }
        };
        // Binds the task to the activity with no third argument; destroying the activity
        // afterwards must reach the task.
        new BackgroundTaskBinder(controller.get(), task, null).run();
        controller.destroy();
        // On destroy the task is flagged cancelled and only `onDestroyed` has been recorded.
        assertTrue(task.cancelled);
        assertEquals("[destroyed]", calls.toString());
    }

    @Test
    public void scaleEndsTheViewsRunningSet() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View view = new View(activity);
        AnimatorUtils utils = AnimatorUtils.AnimatorHolder.INSTANCE;
        utils.scale(view, 1000, -1, 1f, 1.1f, 1f);
        // The helper stores each view's running set under `keyOf(view)`, so the set for this view
        // can be read back.
        AnimatorSet first = utils.setAnimators.get(utils.keyOf(view));
        // A second scale on the same view replaces the stored set: the first one is no longer
        // started and the new one is running.
        utils.scale(view, 1000, -1, 1f, 1.2f, 1f);
        AnimatorSet second = utils.setAnimators.get(utils.keyOf(view));
        assertFalse(first.isStarted());
        assertTrue(second.isStarted());
        // Cancels the running set, so the animation does not outlive the test.
        utils.cancel(view);
    }

    @Test
    public void orientationReachesItsListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<Integer> angles = new ArrayList<>();
        // `enable` registers a listener per activity, which the test reaches through `listeners`.
        OrientationUtils utils = OrientationUtils.OrientationHolder.INSTANCE;
        utils.enable(activity, new OrientationUtils.OrientationListener() {
            @Override
            public void onAngleChanged(int currentOrientation, int realtimeAngle) {
                angles.add(currentOrientation);
                angles.add(realtimeAngle);
            }
        });
        // A raw angle of 100 degrees is fed in; it is nearer 90 than 180, so the listener gets
        // orientation 90 together with the raw 100.
        utils.listeners.get(activity).onOrientationChanged(100);
        assertEquals("[90, 100]", angles.toString());
    }
}
