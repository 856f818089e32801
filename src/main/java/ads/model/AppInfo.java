/*
 * Captures the package name and channel from a Context when constructed. The debug flag is always
 * false.
 */
package ads.model;

import android.content.Context;

import app.filter.FilterUtils;

public class AppInfo {

    private String pkgName = "";
    private String channel = "";
    private final boolean debug;

    public AppInfo(Context context) {
        debug = false;
        pkgName = context.getPackageName();
        channel = FilterUtils.getChannel(context);
    }
}
