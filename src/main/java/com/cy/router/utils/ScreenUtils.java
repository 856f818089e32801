/*
 * Reads the display metrics of a context's resources to convert between dp and pixels, scale sizes
 * to the screen width, report screen and status-bar sizes, and test a raw touch point against a
 * view's place on screen.
 */
package com.cy.router.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 10dp at density 2.75
        // is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * getDisplayMetrics(context).density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / getDisplayMetrics(context).density + 0.5f);
    }

    /**
     * A dp size laid out for a 360dp wide screen, scaled to this screen's width.
     */
    public static float fitScreenDp(Context context, float dp) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // widthPixels / density is the screen width in dp; on a 411dp wide screen, 16dp becomes 16
        // * 411 / 360, about 18.27.
        return dp * (metrics.widthPixels / metrics.density) / 360f;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework's status_bar_height dimension by name; when the id is not found
        // the height is 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Whether the screen point (rawX, rawY) falls inside the view's bounds on screen.
     */
    public static boolean isTouchPointInView(View view, float rawX, float rawY) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Both edges are inclusive, so a point exactly on the right or bottom border counts as
        // inside.
        return rawX >= location[0] && rawX <= location[0] + view.getWidth()
                && rawY >= location[1] && rawY <= location[1] + view.getHeight();
    }
}
