/*
 * Reuses DesktopWallpaperTask's run, posting and recycling, but applies the bitmap to the lock
 * screen only, and reports every failure with type 0 instead of 1.
 */
package com.cy.router.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;

/**
 * Sets the lock-screen wallpaper only (Android N and later); the result is posted through handler.
 */
public class LockWallpaperTask extends DesktopWallpaperTask {

    public LockWallpaperTask(Context context, Bitmap bitmap, Handler handler, WallpaperHelper.Callback callback, boolean recycleBitmap) {
        super(context, bitmap, handler, callback, recycleBitmap);
    }

    @Override
    public String setWallpaper() {
        // Before N there is no lock-screen flag, so the task fails with a fixed message and leaves
        // the wallpaper untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return "You system is not support for Set picture as lock screen";
        }
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        }
        return null;
    }

    @Override
    public int failureType() {
        return 0;
    }
}
