/*
 * Holds a main-thread Handler and one single-thread background executor. BackgroundTask computes a
 * value on the thread that runs it and then posts the result to the main thread.
 */
package com.cy.ffmpeg_cmd.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    public static class InstanceHolder {
        public static ThreadUtils instance = new ThreadUtils(null);
    }


    /**
     * Bound to the main Looper when the class loads, so every posted runnable runs on the UI
     * thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public ExecutorService executor; // 1条线程运转

    public ThreadUtils(BaseRunnable unused) {
        Executors.newFixedThreadPool(5);
        executor = Executors.newSingleThreadExecutor();
    }

    public abstract static class BackgroundTask<T> implements Runnable {
        @Override
        public final void run() {
            final T result = compute();
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    onResult(result);
                }
            };
            mainHandler.post(run);
        }

        public abstract T compute();

        public abstract void onResult(T result);
    }
}
