/*
 * LookFilter preset: saturation 1.3, contrast 1.1, slight blue.
 */
package app.effect;

import android.content.Context;

/** Pixar */
public class PixarFilter extends LookFilter {

    public PixarFilter(Context context) {
        super(1.3f, 1.1f, 1.0f, 1.0f, 1.05f, 0.02f, 0f);
    }
}
