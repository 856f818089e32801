/*
 * LookFilter preset: saturation 0.85, contrast 0.9, lift 0.08.
 */
package app.effect;

import android.content.Context;

/** 温柔:柔和 */
public class WenrouFilter extends LookFilter {

    public WenrouFilter(Context context) {
        super(0.85f, 0.9f, 1.05f, 1.0f, 1.0f, 0.08f, 0f);
    }
}
