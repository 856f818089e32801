/*
 * LookFilter preset: red 1.15, blue 0.85, corners at 70%.
 */
package app.effect;

import android.content.Context;

/** 日落:橙红 */
public class SunsetFilter extends LookFilter {

    public SunsetFilter(Context context) {
        super(1.15f, 1.1f, 1.15f, 0.95f, 0.85f, 0f, 0.3f);
    }
}
