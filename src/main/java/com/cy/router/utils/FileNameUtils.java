package com.cy.router.utils;

import android.content.Context;

/**
 * The prefix of the files the app saves: the app's name.
 */
public class FileNameUtils {

    public static String getPrefix(Context context) {
        return AppUtils.getAppName(context);
    }
}
