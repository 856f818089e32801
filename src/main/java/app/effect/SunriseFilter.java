/*
 * LookFilter preset: red 1.12, blue 0.9, corners at 90%.
 */
package app.effect;

import android.content.Context;

/** 日出:暖亮 */
public class SunriseFilter extends LookFilter {

    public SunriseFilter(Context context) {
        super(1.1f, 1.05f, 1.12f, 1.02f, 0.9f, 0.03f, 0.1f);
    }
}
