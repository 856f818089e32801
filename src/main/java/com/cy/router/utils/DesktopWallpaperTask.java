/*
 * Applies a bitmap as the home-screen wallpaper and reports the outcome through the callback on
 * the handler's thread. run calls setWallpaper, picks onSuccess for a null result or onFailure
 * with failureType otherwise, then recycles the bitmap if asked. LockWallpaperTask reuses this run
 * by overriding only setWallpaper and failureType.
 */
package com.cy.router.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;

/**
 * Sets the home-screen wallpaper only; the result is posted through handler.
 */
public class DesktopWallpaperTask extends WallpaperTask {

    public DesktopWallpaperTask(Context context, Bitmap bitmap, Handler handler, WallpaperHelper.Callback callback, boolean recycleBitmap) {
        super(context, bitmap, handler, callback, recycleBitmap);
    }

    @Override
    public void run() {
        final String message = setWallpaper();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (message == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(failureType(), message);
                }
            }
        });
        // The post is asynchronous, so the bitmap may already be recycled when the callback runs;
        // callbacks must not read it.
        if (recycleBitmap) {
            bitmap.recycle();
        }
    }

    /**
     * Sets the wallpaper; returns null, or the failure message.
     */
    public String setWallpaper() {
        try {
            WallpaperManager manager = WallpaperManager.getInstance(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From N on, FLAG_SYSTEM limits the change to the home screen; the null crop hint
                // uses the whole bitmap and true allows backup.
                manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
            } else {
                manager.setBitmap(bitmap);
            }
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so a failure
            // never looks like the null that means success.
            return String.valueOf(e.getMessage());
        }
        return null;
    }

    /**
     * The type onFailure reports, as WallpaperTask does: 1 home screen, 0 lock screen.
     */
    public int failureType() {
        return 1;
    }
}
