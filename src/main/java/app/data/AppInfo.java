/*
 * Holds the app's package name and channel, both read from the context at construction.
 */
package app.data;

import android.content.Context;

import app.filter.FilterUtils;

public class AppInfo {

    private String pkgName;
    private String channel;

    public AppInfo(Context context) {
        pkgName = context.getPackageName();
        channel = FilterUtils.getChannel(context);
    }

}
