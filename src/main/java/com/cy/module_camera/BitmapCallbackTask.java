/*
 * Runs a result callback with a bitmap when executed; the camera passed to the constructor is not
 * stored or used.
 */
package com.cy.module_camera;

import android.graphics.Bitmap;

import com.cy.router.utils.ThreadUtils;

public class BitmapCallbackTask implements Runnable {
    public final ThreadUtils.ResultCallback callback;
    public final Bitmap bitmap;

    public BitmapCallbackTask(GLSurfaceViewCamera camera, ThreadUtils.ResultCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        callback.onResult(bitmap);
    }
}
