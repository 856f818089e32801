/*
 * Runs BackgroundTask work off the main thread. execute posts onPreExecute to the main looper,
 * skipping it if the lifecycle owner is already destroyed, and submits the task to the fixed pool.
 * There, run computes doInBackground and posts onPostExecute back through the static main handler.
 * Because onPreExecute is only posted, it is not guaranteed to run before doInBackground starts.
 */
package com.cy.router.utils;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    public static class ThreadUtilsHolder {
        public static ThreadUtils INSTANCE =new ThreadUtils();
    }

    public ExecutorService pool;
    public ExecutorService executor;

    /**
     * Bound to the main looper in a static block, so any thread can post to it.
     */
    public static Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private ThreadUtils() {
        // a fixed pool needs at least one thread, also on single-core devices
        pool = Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors() - 1));
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * The destroyed check only skips onPreExecute; the task still runs on the pool and posts its
     * result.
     */
    public <T, L extends LifecycleOwner> void execute(L activity, Dialog dialog,
                                                      @NonNull final BackgroundTask<T> task) {
        mainHandler.post(new Runnable() {
            @Override public void run() {
                if (activity != null && (activity).getLifecycle()
                        .getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                task.onPreExecute();
            }
        });
        pool.execute(task);
    }

    /**
     * Base class for tasks that need no result handling on the main thread.
     */
    public static abstract class SimpleBackgroundTask<T> extends BackgroundTask<T> {

        @Override public void onPostExecute(T t) { }
    }

    public interface ResultCallback<T> {
        public void onResult(T result);
    }

    public static abstract class BackgroundTask<T> implements Runnable {
        /**
         * Declared final so every task delivers its result through mainHandler, on the main
         * thread.
         */
        @Override public final void run() {
            final T result = doInBackground();
            mainHandler.post(new Runnable() {

                @Override public void run() {
                    onPostExecute(result);
                }
            });
        }

        public void onPreExecute() {
        }

        /**
         * Called when the owner the task is bound to (BackgroundTaskBinder) is destroyed.
         */
        public void onDestroyed() {
        }

        public abstract T doInBackground();

        public abstract void onPostExecute(T t);

        /**
         * Declared volatile so a write on one thread is seen by the others.
         */
        public volatile boolean cancelled = false;
    }
}
