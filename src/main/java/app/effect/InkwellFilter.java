/*
 * LookFilter preset: saturation 0 turns the mix into pure luminance.
 */
package app.effect;

import android.content.Context;

/** Inkwell:黑白 */
public class InkwellFilter extends LookFilter {

    public InkwellFilter(Context context) {
        super(0f, 1.1f, 1.0f, 1.0f, 1.0f, 0f, 0f);
    }
}
