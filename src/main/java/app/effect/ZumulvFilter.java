/*
 * LookFilter preset: green 1.1, red 0.9, saturation 1.1.
 */
package app.effect;

import android.content.Context;

/** 祖母绿 */
public class ZumulvFilter extends LookFilter {

    public ZumulvFilter(Context context) {
        super(1.1f, 1.05f, 0.9f, 1.1f, 1.0f, 0f, 0f);
    }
}
