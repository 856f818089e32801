/*
 * LookFilter preset: blue 1.1, red 0.95, corners at 70%.
 */
package app.effect;

import android.content.Context;

/** Hudson */
public class HudsonFilter extends LookFilter {

    public HudsonFilter(Context context) {
        super(1.0f, 1.1f, 0.95f, 1.0f, 1.1f, 0.03f, 0.3f);
    }
}
