/*
 * Holds a fixed worker pool sized from the processor count, and a Handler on the main looper
 * shared by all tasks. DeferredPostTask joins the two: its run spins until isSignal returns true,
 * then posts onSuccess through that Handler.
 */
package com.cy.switchbuttonniubility;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    //固定长度线程池
    public ExecutorService threadPool;

    private TaskExecutor() {
        int count = Runtime.getRuntime().availableProcessors();
        // One thread fewer than the processor count, but never fewer than one: 8 processors give 7
        // threads, and 1 processor gives max(1, 0) = 1.
        this.threadPool = Executors.newFixedThreadPool(Math.max(1, count - 1));
        //单线程线程池
        Executors.newSingleThreadExecutor();
    }

    public abstract static class DeferredPostTask<T> implements Runnable {

        @Override
        public final void run() {
            //等待提前准备情况
            while (!isSignal()) {
            }
            Runnable postTask = new Runnable() {
                @Override
                public void run() {
                    onSuccess();
                }
            };
            mainHandler.post(postTask);
        }

        // Polled on the worker thread until it returns true
        abstract boolean isSignal();

        // Runs on the main thread once the signal has been seen
        abstract void onSuccess();
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, so JVM class initialization builds the
         * single instance exactly once.
         */
        public static TaskExecutor instance = new TaskExecutor();
    }
}
