/*
 * A background task that captures a camera frame and, when a watermark or stickers are visible,
 * first sends an overlay of them to the native layer. The overlay is drawn into an ARGB bitmap
 * sized like the sticker view, and its pixels are copied out. On the GL thread, set_t uploads
 * them, and only then is captureFrame queued on the thread pool, so the capture follows the
 * upload. With nothing to overlay, captureFrame runs directly on the current background thread.
 */
package com.cy.module_camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.router.utils.ThreadUtils;

import java.nio.ByteBuffer;

import sticker.StickerItem;

public class WatermarkSnapshotTask extends ThreadUtils.SimpleBackgroundTask<Object> {
    public final GLSurfaceViewCamera camera;
    public final WatermarkStickerView stickerView;
    public final boolean firstOnly;
    public final ThreadUtils.ResultCallback callback;

    public WatermarkSnapshotTask(GLSurfaceViewCamera camera, WatermarkStickerView stickerView, boolean firstOnly, ThreadUtils.ResultCallback callback) {
        this.camera = camera;
        this.stickerView = stickerView;
        this.firstOnly = firstOnly;
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        // Stickers count only when enabled and non-empty; a shown watermark alone is enough to
        // build the overlay.
        if (stickerView.isWatermarkShown() || (stickerView.stickersEnabled && stickerView.getListSticker().size() > 0)) {
            Bitmap bm = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bm);
            // When stickers are disabled, the loop runs zero times and only the watermark is
            // drawn.
            int listStickerSize = stickerView.stickersEnabled ? stickerView.getListSticker().size() : 0;
            for (int i = 0; i < listStickerSize; i++) {
                StickerItem textSticker = stickerView.getListSticker().get(i);
                // Each sticker is drawn unselected and in export mode, then both states are
                // restored so the on-screen view is unchanged.
                boolean wasSelected = textSticker.selected;
                textSticker.selected = false;
                textSticker.setExportMode(true);
                textSticker.draw(bitmapCanvas, stickerView.getStickerAttr());
                textSticker.setExportMode(false);
                textSticker.selected = wasSelected;
                // With firstOnly, only the sticker at index 0 is drawn.
                if (firstOnly) break;
            }
            // The watermark is drawn after the stickers, so it appears above them.
            stickerView.drawWatermark(bitmapCanvas);

            ByteBuffer buffer = ByteBuffer.allocate(bm.getByteCount());
            bm.copyPixelsToBuffer(buffer);
            // The width and height are saved before recycle, because the recycled bitmap must not
            // be read again.
            final int[] size = {bm.getWidth(), bm.getHeight()};
            bm.recycle();
            camera.runOnGlThread(new Runnable() {
                @Override
                public void run() {
                    O_g_l_c_m instance = O_g_l_c_m.Holder.instance;
                    instance.set_t(camera.nativeHandle, size[0], size[1], buffer.array());
                    buffer.clear();
                    // captureFrame is queued only after set_t has run on the GL thread, so the
                    // captured frame includes the new overlay, and the capture runs on the pool
                    // instead of the GL thread.
                    ThreadUtils.ThreadUtilsHolder.INSTANCE.pool.execute(new ThreadUtils.SimpleBackgroundTask<Object>() {
                        @Override
                        public Object doInBackground() {
                            GLSurfaceViewCamera.captureFrame(camera, callback);
                            return null;
                        }
                    });
                }
            });
        } else {
            GLSurfaceViewCamera.captureFrame(camera, callback);
        }
        return null;
    }
}
