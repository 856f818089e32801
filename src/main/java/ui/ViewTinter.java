package ui;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Styles a tab or list label: its text colour from a colour resource and its typeface style
 * (Typeface.NORMAL 0, Typeface.BOLD 1).
 */
public class ViewTinter {

    @SuppressWarnings("deprecation")
    public static void tint(Resources resources, int colorRes, TextView textView, int typefaceStyle) {
        textView.setTextColor(resources.getColor(colorRes));
        textView.setTypeface(Typeface.defaultFromStyle(typefaceStyle));
    }
}
