/*
 * LookFilter preset: red 1.1, green 1.03, blue 0.9.
 */
package app.effect;

import android.content.Context;

/** 温暖:偏暖 */
public class WennuanFilter extends LookFilter {

    public WennuanFilter(Context context) {
        super(1.05f, 1.0f, 1.1f, 1.03f, 0.9f, 0f, 0f);
    }
}
