/*
 * LookFilter preset: contrast 1.2, red 1.15, corners at half brightness.
 */
package app.effect;

import android.content.Context;

/** Toaster */
public class ToasterFilter extends LookFilter {

    public ToasterFilter(Context context) {
        super(1.0f, 1.2f, 1.15f, 1.0f, 0.85f, 0.02f, 0.5f);
    }
}
