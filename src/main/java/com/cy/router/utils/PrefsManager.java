/*
 * Lazily opens one SharedPreferences file, named from the package name plus
 * CancelSource.getSuffix, and keeps it with a single editor in static fields. getInstance must run
 * before prefs or editor are read.
 */
package com.cy.router.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

    public static class PrefsManagerHolder {
        public static PrefsManager INSTANCE =new PrefsManager();
    }

    private PrefsManager() {
    }

    /**
     * Only the first call, while prefs is null, uses the context; later calls ignore it.
     */
    public static PrefsManager getInstance(Context context){
        if (prefs==null){
            prefs = context.getApplicationContext().getSharedPreferences(
                        context.getPackageName()+ CancelSource.getSuffix(context),Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
        return PrefsManagerHolder.INSTANCE;
    }

    public static SharedPreferences prefs;

    public static SharedPreferences.Editor editor;
}
