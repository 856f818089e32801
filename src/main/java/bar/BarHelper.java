/*
 * Window helpers for edge-to-edge activities, reached through the single instance in Holder.
 * prepare stops the window fitting system bars, so content draws underneath them.
 * setInsetsListener hands insets for the content view to a callback. The two colour setters paint
 * a bar and choose dark or light icons from the colour's brightness.
 */
package bar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

/**
 * Colours the status and navigation bars and lays an activity out under them.
 */
public class BarHelper {

    public static class Holder {
        public static BarHelper INSTANCE = new BarHelper();
    }

    private BarHelper() {
    }

    /**
     * Lets the content draw behind the system bars; InsetsCallback pads it back.
     */
    public void prepare(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }

    public void setInsetsListener(Activity activity, InsetsCallback callback) {
        View content = activity.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, callback);
        // Asks for a fresh insets pass so the listener runs now, not only on the next layout
        // change.
        ViewCompat.requestApplyInsets(content);
    }

    public void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(isLight(color));
    }

    public void setNavigationBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
        // Below API 26 the navigation icon appearance is left as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(isLight(color));
        }
    }

    /**
     * Dark icons on a light bar.
     */
    public static boolean isLight(int color) {
        int r = (color >> 16) & 0xFF, g = (color >> 8) & 0xFF, b = color & 0xFF;
        // Masks off alpha and compares weighted brightness, scaled by 1000, against 128. For
        // example, white gives 255000, which returns true, while pure red gives 76245, which
        // returns false.
        return r * 299 + g * 587 + b * 114 > 128000;
    }
}
