/*
 * LookFilter preset: soft contrast, green gain 1.05, lift 0.06, corners at 90%.
 */
package app.effect;

import android.content.Context;

/** Brooklyn */
public class BrooklynFilter extends LookFilter {

    public BrooklynFilter(Context context) {
        super(0.9f, 0.9f, 0.95f, 1.05f, 1.0f, 0.06f, 0.1f);
    }
}
