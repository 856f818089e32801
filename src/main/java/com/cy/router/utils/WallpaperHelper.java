package com.cy.router.utils;

import android.os.Handler;

/**
 * What the wallpaper tasks share: the callback they report to and the main-thread handler.
 */
public class WallpaperHelper {

    public static Handler getHandler() {
        return ThreadUtils.mainHandler;
    }

    public interface Callback {
        void onStart();

        void onSuccess();

        void onFailure(int type, String e);
    }
}
