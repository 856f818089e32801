/*
 * The constructor starts a loop on a pooled thread that repeatedly takes the head of taskQueue and
 * runs it, until stopped turns true. Surface jobs and frame draws therefore reach O_g_l_c_m in the
 * order they were added. drawFrame enqueues a job that renders into a byte array, wraps it in a
 * Bitmap, scales it to the requested preview size and posts it to the main thread. The volatile
 * flags are written from other threads and read inside queued jobs when they run, not when they
 * are queued.
 */
package com.cy.module_camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.cy.router.utils.ThreadUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 在一个工作线程中按顺序执行native渲染任务
 */
public class FrameRenderer {

    public volatile boolean stopped = false;
    public volatile boolean surfaceReady = false;
    public volatile boolean smallSize = false;
    public volatile boolean customSize = false;
    public volatile int width;
    public volatile int height;
    /**
     * Assigned by SurfaceCreatedTask and passed to every native call made here.
     */
    public long nativeHandle;
    /**
     * The copy-on-write list lets other threads add jobs while the loop removes index 0, which
     * gives first-in, first-out order.
     */
    public CopyOnWriteArrayList<Runnable> taskQueue = new CopyOnWriteArrayList<>();

    public FrameRenderer() {
        final FrameRenderer frameRenderer = this;
        ThreadUtils.ThreadUtilsHolder.INSTANCE.pool.execute(new ThreadUtils.SimpleBackgroundTask<Object>() {
            @Override
            public Object doInBackground() {
                // The loop polls without waiting while the queue is empty. It ends only after
                // stopped is set, which SurfaceDestroyedTask does.
                while (!frameRenderer.stopped) {
                    if (taskQueue.isEmpty()) {
                        continue;
                    }
                    Runnable remove = taskQueue.remove(0);
                    remove.run();
                }
                return null;
            }
        });
    }

    public void drawFrame(final int previewWidth, final int previewHeight, @Nullable final FrameCallback callback) {
        // The check runs on the caller's thread, so drawing before surfaceReady is set throws
        // immediately instead of queuing a job.
        if (!surfaceReady) {
            throw new RuntimeException("draw() must call after the surfaceChanged() first called");
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // With no callback, the native draw gets a null buffer and nothing is read back.
                if (callback == null) {
                    O_g_l_c_m.Holder.instance.onDrawFrame_p(nativeHandle, null);
                    return;
                }
                int w = width;
                int h = height;
                // Readback size: customSize takes precedence over smallSize, which fixes 450 by
                // 450; otherwise the current width and height are used.
                if (customSize) {
                    w = 0;
                    h = 0;
                } else if (smallSize) {
                    w = 450;
                    h = 450;
                }
                // Four bytes per pixel matches ARGB_8888. For example, 450 by 450 gives 810000
                // bytes.
                ByteBuffer buffer = ByteBuffer.allocate(w * h * 4);
                O_g_l_c_m.Holder.instance.onDrawFrame_p(nativeHandle, buffer.array());
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                buffer.clear();
                // 等比缩放到目标尺寸内
                final Bitmap scaled;
                {
                    int targetWidth = previewWidth;
                    int targetHeigth = previewHeight;
                    Matrix matrix = new Matrix();
                    // The smaller of the two ratios keeps the whole frame inside the target. For
                    // example, 450x450 into 900x600 gives min(2.0, 1.33) = 1.33, so the result is
                    // 600x600.
                    float scale = Math.min(targetWidth * 1f / bitmap.getWidth(), targetHeigth * 1f / bitmap.getHeight());
                    matrix.setScale(scale, scale);
                    scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap.recycle();
                }
                Runnable post = new Runnable() {
                    @Override
                    public void run() {
                        callback.onFrame(scaled);
                    }
                };
                // The callback gets the scaled bitmap on the main thread, and nothing here
                // recycles it.
                ThreadUtils.mainHandler.post(post);
            }
        };
        taskQueue.add(task);
    }

    public interface FrameCallback {
        void onFrame(Bitmap frame);
    }
}
