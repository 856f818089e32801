/*
 * Once permission is granted, it starts a GIF capture. It ignores the request while a recording
 * runs or preview is off. It then picks a temporary MP4 path and takes the size from the surface
 * view's photo frame or emoticon overlay, swapped for landscape orientations. Finally it starts a
 * GifWorker on a new thread, passing the width capped at 300.
 */
package com.cy.module_camera;

import android.content.Context;

import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.router.utils.FileNameUtils;
import com.cy.router.utils.OrientationUtils;

public class GifRecordTask extends permission.ToastDeniedHandler {

    public final Camera2Holder holder;

    public final WatermarkStickerView watermarkView;
    public final boolean mirror;

    public GifRecordTask(Camera2Holder holder, Context context, WatermarkStickerView watermarkView, boolean mirror) {
        super(context);
        this.holder = holder;
        this.watermarkView = watermarkView;
        this.mirror = mirror;
    }

    @Override
    public void onGranted() {
        Camera2Holder holder = this.holder;
        // recording is set true before any other work, so a second grant arriving meanwhile
        // returns here.
        if (holder.recording || !holder.previewing) {
            return;
        }
        holder.recording = true;
        // This MP4 goes in the cache directory; the exported GIF is written elsewhere by
        // GifWorker.
        holder.videoPath = holder.activity.getCacheDir() + "/" + FileNameUtils.getPrefix(holder.activity) + "_" + System.currentTimeMillis() + ".mp4";
        int width = 0;
        int height = 0;
        // A photo frame takes precedence over an emoticon. With neither, width and height stay 0.
        if (holder.surfaceView.havePhotoFrame) {
            width = holder.surfaceView.getWidth_pFrame();
            height = holder.surfaceView.getHeight_pFrame();
        } else if (holder.surfaceView.haveEmo) {
            width = holder.surfaceView.getWidth_emo();
            height = holder.surfaceView.getHeight_emo();
        }
        int orientation = OrientationUtils.lastOrientation;
        // At 90 or 270 degrees the two values swap. For example, a frame 400 wide and 600 high
        // becomes previewWidth 600, previewHeight 400.
        if (orientation == 90 || orientation == 270) {
            holder.previewWidth = height;
            holder.previewHeight = width;
        } else {
            holder.previewWidth = width;
            holder.previewHeight = height;
        }

        final float maxSize = 300;

        // This becomes GifWorker's scale. For example, previewWidth 480 gives 300, and 200 stays
        // 200.
        final float resultW = Math.min((int) maxSize, holder.previewWidth);
        // The thread is stored on the holder before it starts, because GifWorker and
        // GifTickRunnable read holder.workerThread to check for and trigger interruption.
        holder.workerThread = new Thread(new GifWorker(this, resultW));
        ((Camera2Activity.Camera2ActivityCallback) holder.listener).onRecordStarted();
        // onRecordStarted has already been reported when the worker begins.
        holder.workerThread.start();
    }
}
