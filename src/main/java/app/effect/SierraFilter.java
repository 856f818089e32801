/*
 * LookFilter preset: muted, warm tint, lift 0.06, corners at 70%.
 */
package app.effect;

import android.content.Context;

/** Sierra */
public class SierraFilter extends LookFilter {

    public SierraFilter(Context context) {
        super(0.8f, 0.9f, 1.05f, 1.0f, 0.95f, 0.06f, 0.3f);
    }
}
