/*
 * Background work that reports each outcome of an IOException-based run as a single callback. A
 * home wallpaper failure gives onFailure code 1. A successful home set followed by a lock screen
 * failure, or a system older than N, gives code 0. Success requires both steps. When requested,
 * the bitmap is recycled after the callbacks are posted.
 */
package com.cy.router.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;

import java.io.IOException;

/**
 * Sets the system wallpaper, then on N and later the lock screen. Results are posted through
 * handler.
 */
public class WallpaperTask implements Runnable {

    /**
     * When true, the bitmap is recycled at the end of run, so callers must not use it afterwards.
     */
    public final boolean recycleBitmap;
    public final Context context;
    public final Bitmap bitmap;
    public final Handler handler;
    public final WallpaperHelper.Callback callback;

    public WallpaperTask(final Context context, final Bitmap bitmap, final Handler handler,
                         final WallpaperHelper.Callback callback, final boolean recycleBitmap) {
        this.context = context;
        this.bitmap = bitmap;
        this.handler = handler;
        this.callback = callback;
        this.recycleBitmap = recycleBitmap;
    }

    @Override public void run() {

        boolean result = false;

        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
            result = true;
        } catch (final IOException e) {
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override public void run() {
                    callback.onFailure(1,e.getMessage());
                }
            });
        }

        // The lock screen is tried only after the home wallpaper succeeded, so code 0 always means
        // the home wallpaper was applied.
        if (result) {
            try {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                    // A null crop hint uses the whole bitmap; true allows the wallpaper to be
                    // backed up.
                    WallpaperManager.getInstance(context).setBitmap(bitmap, null, true,
                            WallpaperManager.FLAG_LOCK);
                    handler.post(new Runnable() {
                        @Override public void run() {
                            callback.onSuccess();
                        }
                    });
                }else{
                    handler.post(new Runnable() {
                        @Override public void run() {
                            callback.onFailure(0,"You system is not support for Set picture as lock screen");
                        }
                    });
                }
            } catch (final IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override public void run() {
                        callback.onFailure(0,e.getMessage());
                    }
                });
            }
        }
        // Recycling after posting is possible because the posted runnables do not touch the
        // bitmap.
        if (recycleBitmap) {
            bitmap.recycle();
        }
    }
}
