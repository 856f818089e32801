/*
 * LookFilter preset: red gain 0.9, blue raised to 1.15.
 */
package app.effect;

import android.content.Context;

/** 冰冷:偏蓝 */
public class BinglengFilter extends LookFilter {

    public BinglengFilter(Context context) {
        super(0.9f, 1.05f, 0.9f, 1.0f, 1.15f, 0f, 0f);
    }
}
