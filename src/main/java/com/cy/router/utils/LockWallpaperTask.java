package com.cy.router.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;

/**
 * Sets the lock-screen wallpaper only (Android N and later); the result is posted through handler.
 */
public class LockWallpaperTask implements Runnable {
    public final Context context;
    public final Bitmap bitmap;
    public final Handler handler;
    public final WallpaperHelper.Callback callback;
    public final boolean recycleBitmap;

    public LockWallpaperTask(Context context, Bitmap bitmap, Handler handler, WallpaperHelper.Callback callback, boolean recycleBitmap) {
        this.context = context;
        this.bitmap = bitmap;
        this.handler = handler;
        this.callback = callback;
        this.recycleBitmap = recycleBitmap;
    }

    @Override
    public void run() {
        String error = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
        } else {
            error = "You system is not support for Set picture as lock screen";
        }
        final String message = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (message == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(0, message);
                }
            }
        });
        if (recycleBitmap) {
            bitmap.recycle();
        }
    }
}
