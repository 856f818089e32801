/*
 * LookFilter preset: saturation 0.6, contrast 1.2, corners at 70%.
 */
package app.effect;

import android.content.Context;

/** Freud */
public class FreudFilter extends LookFilter {

    public FreudFilter(Context context) {
        super(0.6f, 1.2f, 1.0f, 1.0f, 1.05f, 0f, 0.3f);
    }
}
