/*
 * LookFilter preset: saturation 0.8, contrast 0.9, blue 1.03.
 */
package app.effect;

import android.content.Context;

/** 平静:淡、微冷 */
public class PingjingFilter extends LookFilter {

    public PingjingFilter(Context context) {
        super(0.8f, 0.9f, 0.97f, 1.0f, 1.03f, 0.04f, 0f);
    }
}
