/*
 * Static shortcuts: the app label comes from the PackageManager, while channel and time strings
 * are forwarded unchanged to FilterUtils.
 */
package com.cy.router.utils;

import android.content.Context;

import app.filter.FilterUtils;

public class AppUtils {

    public static String getAppName(Context context) {
        // The label is loaded from the application info and converted to a plain String.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getChannel(Context context) {
        return FilterUtils.getChannel(context);
    }

    public static String currentTime() {
        return FilterUtils.currentTimeSeconds();
    }

    public static String formatTime(String seconds) {
        return FilterUtils.formatTimestamp(seconds);
    }
}
