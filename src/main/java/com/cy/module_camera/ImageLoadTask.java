/*
 * Decodes an image file with a size limit, copies its pixels into a heap buffer, stores the width
 * and height on the renderer, and passes the raw pixel array to the native layer for the
 * renderer's handle.
 */
package com.cy.module_camera;

import android.graphics.Bitmap;

import com.cy.router.utils.BitmapUtils;

import java.nio.ByteBuffer;

public class ImageLoadTask implements Runnable {
    public final FrameRenderer texture;
    public final String imagePath;

    public ImageLoadTask(FrameRenderer texture, String path) {
        this.texture = texture;
        this.imagePath = path;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapUtils.decodeLimited(imagePath);
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        texture.width = bitmap.getWidth();
        texture.height = bitmap.getHeight();
        // The bitmap is recycled only after its pixels and dimensions have been copied out, since
        // it cannot be read afterward.
        bitmap.recycle();
        O_g_l_c_m.Holder.instance.setImgData_p(texture.nativeHandle, 1, texture.width, texture.height, buffer.array());
        buffer.clear();
    }
}
