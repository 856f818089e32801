/*
 * LookFilter preset: lift -0.03, saturation 0.7, corners at half brightness.
 */
package app.effect;

import android.content.Context;

/** Sutro */
public class SutroFilter extends LookFilter {

    public SutroFilter(Context context) {
        super(0.7f, 1.2f, 1.05f, 0.95f, 1.05f, -0.03f, 0.5f);
    }
}
