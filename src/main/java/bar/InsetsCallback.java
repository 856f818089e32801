package bar;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the content by the status bar height at the top; the navigation bar stays drawn over
 * (the wallpaper screens set it translucent).
 */
public class InsetsCallback implements OnApplyWindowInsetsListener {
    public final BarHelper helper;
    public final Activity activity;

    public InsetsCallback(BarHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        v.setPadding(0, bars.top, 0, 0);
        return insets;
    }
}
