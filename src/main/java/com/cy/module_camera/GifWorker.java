/*
 * It captures one GIF on holder.workerThread, using the video path and size that GifRecordTask
 * stored on the holder. After the tick loop ends, it posts the result dialog, interrupts the
 * watermark thread, stops native recording, and then exports the GIF. The export receives the
 * elapsed milliseconds, 25 fps and the capped width as scale. holder.lastTimestamp is shared with
 * GifTickRunnable, which advances it on the main thread.
 */
package com.cy.module_camera;

import com.cy.router.utils.FileNameUtils;
import com.cy.router.utils.OrientationUtils;
import com.cy.router.utils.ThreadUtils;
import storage.PathHelper;

/**
 * Runs on holder.workerThread. It starts native recording, ticks every second until interrupted,
 * then stops and exports the GIF.
 */
public class GifWorker implements Runnable {

    public final GifRecordTask task;
    public final float scale;

    public GifWorker(GifRecordTask task, float scale) {
        this.task = task;
        this.scale = scale;
    }

    @Override
    public void run() {
        final Camera2Holder holder = task.holder;
        final GLSurfaceViewCamera surfaceView = holder.surfaceView;
        final String videoPath = holder.videoPath;
        final int videoWidth = holder.previewWidth;
        final int videoHeight = holder.previewHeight;
        int orientation = OrientationUtils.lastOrientation;
        final int fps = 25;
        surfaceView.startStickerLoop(task.watermarkView, task.mirror);
        // Recording uses the cache MP4 path, 25 fps, the size computed in GifRecordTask and the
        // current orientation.
        O_g_l_c_m.Holder.instance.startG(surfaceView.nativeHandle, videoPath, fps, videoWidth, videoHeight, orientation);
        // Reset before the loop, because each tick adds 1000 and exportGif receives the final
        // total.
        holder.lastTimestamp = 0;
        // 每秒在主线程更新一次录制时长，直到线程被中断
        while (!holder.workerThread.isInterrupted()) {
            try {
                Thread.sleep(1000);
                GifTickRunnable task2 = new GifTickRunnable(this);
                ThreadUtils.mainHandler.post(task2);
            } catch (InterruptedException e) {
                break;
            }
        }
        // Aspect ratio for the dialog frame. For example, 300 wide and 400 high gives 1.33.
        float r = holder.previewHeight * 1f / holder.previewWidth;
        final String savePath = PathHelper.getDirectory(task.holder.activity) + "/" + FileNameUtils.getPrefix(task.holder.activity) + "_" + System.currentTimeMillis() + ".gif";
        GifDialogShower task2 = new GifDialogShower(this, savePath, r);
        // The dialog is posted to the main thread before the native stop and the export run on
        // this thread.
        ThreadUtils.mainHandler.post(task2);
        GLSurfaceViewCamera glView = holder.surfaceView;
        Thread stickerThread = glView.watermarkThread;
        if (stickerThread != null) {
            stickerThread.interrupt();
        }
        // Native recording stops before exportGif is called with the holder's elapsed
        // milliseconds.
        O_g_l_c_m.Holder.instance.stopG(glView.nativeHandle);
        Camera2Holder.exportGif(task.holder, savePath, task.holder.lastTimestamp, fps, scale, "");
    }
}
