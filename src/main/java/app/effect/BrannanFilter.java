/*
 * LookFilter preset: contrast 1.3, muted and warm, corners at 80%.
 */
package app.effect;

import android.content.Context;

/** Brannan */
public class BrannanFilter extends LookFilter {

    public BrannanFilter(Context context) {
        super(0.8f, 1.3f, 1.05f, 1.0f, 0.9f, 0.02f, 0.2f);
    }
}
