/*
 * LookFilter preset: saturation 1.3, blue 1.08, lift 0.05.
 */
package app.effect;

import android.content.Context;

/** 童话:鲜艳 */
public class TonghuaFilter extends LookFilter {

    public TonghuaFilter(Context context) {
        super(1.3f, 1.0f, 1.02f, 1.0f, 1.08f, 0.05f, 0f);
    }
}
