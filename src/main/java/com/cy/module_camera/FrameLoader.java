/*
 * For every image path in order, it decodes a bitmap, copies its raw pixels into a byte array, and
 * records that bitmap's width and height at the same index. Once all images are read, it hands the
 * three parallel arrays to O_g_l_c_m in a single setF call.
 */
package com.cy.module_camera;

import android.graphics.Bitmap;

import com.cy.router.utils.BitmapUtils;

import java.nio.ByteBuffer;

/**
 * 逐个解码图片，把像素数据交给native层作为帧
 */
public class FrameLoader implements Runnable {

    public final FrameRenderer renderer;
    public final String[] paths;

    public FrameLoader(FrameRenderer renderer, String[] paths) {
        this.renderer = renderer;
        this.paths = paths;
    }

    @Override
    public void run() {
        int[] widths = new int[paths.length];
        int[] heights = new int[paths.length];
        byte[][] images = new byte[paths.length][];
        for (int i = 0; i < paths.length; i++) {
            Bitmap bitmap = BitmapUtils.decodeLimited(paths[i]);
            // getByteCount is the bitmap's total pixel byte size, so the buffer holds exactly what
            // copyPixelsToBuffer writes, and its backing array becomes the frame.
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(buffer);
            images[i] = buffer.array();
            buffer.clear();
            widths[i] = bitmap.getWidth();
            heights[i] = bitmap.getHeight();
            // The bitmap is recycled as soon as its pixels are copied, so at most one decoded
            // bitmap is alive at a time.
            bitmap.recycle();
        }
        // The arrays line up by index. This reads renderer.nativeHandle, which SurfaceCreatedTask
        // assigns.
        O_g_l_c_m.Holder.instance.setF(renderer.nativeHandle, widths, heights, images, false);
    }
}
