/*
 * LookFilter preset: red 1.1, blue 0.85, corners at 80%.
 */
package app.effect;

import android.content.Context;

/** Kevin */
public class KevinFilter extends LookFilter {

    public KevinFilter(Context context) {
        super(1.0f, 1.1f, 1.1f, 1.0f, 0.85f, 0f, 0.2f);
    }
}
