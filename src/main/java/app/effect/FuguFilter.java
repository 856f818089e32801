/*
 * LookFilter preset: saturation 0.6, blue cut to 0.8, corners at 70%.
 */
package app.effect;

import android.content.Context;

/** 复古:褪色偏黄 */
public class FuguFilter extends LookFilter {

    public FuguFilter(Context context) {
        super(0.6f, 0.9f, 1.1f, 1.0f, 0.8f, 0.05f, 0.3f);
    }
}
