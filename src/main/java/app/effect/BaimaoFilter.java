/*
 * LookFilter preset: saturation 0.8, lifted by 0.1, no vignette.
 */
package app.effect;

import android.content.Context;

/** 白猫:亮、淡 */
public class BaimaoFilter extends LookFilter {

    public BaimaoFilter(Context context) {
        super(0.8f, 0.9f, 1.0f, 1.0f, 1.0f, 0.1f, 0f);
    }
}
