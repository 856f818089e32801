/*
 * GifWorker posts it to the main thread once per second. It adds 1000 ms to the holder's elapsed
 * time and reports that time with a formatted seconds string.
 */
package com.cy.module_camera;

import app.filter.FilterUtils;

public class GifTickRunnable implements Runnable {

    public final GifWorker worker;

    public GifTickRunnable(GifWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.task.holder.lastTimestamp += 1000;
        ((Camera2Activity.Camera2ActivityCallback) worker.task.holder.listener).onRecordProgress(
                worker.task.holder.lastTimestamp,
                FilterUtils.formatDuration(worker.task.holder.lastTimestamp / 1000));
        // 限时模式下满10秒自动停止
        if (worker.task.holder.isVideoMode(worker.task.holder.getSavedFacing()) && worker.task.holder.lastTimestamp == 10 * 1000) {
            // The check is for equality, so the stop fires only on the tick that reaches exactly
            // 10000 ms.
            Thread t = worker.task.holder.workerThread;
            if (t != null) {
                t.interrupt();
            }
        }
    }
}
