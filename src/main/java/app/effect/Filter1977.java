/*
 * LookFilter preset: red 1.1, green 0.95, lifted by 0.08.
 */
package app.effect;

import android.content.Context;

/** 1977 */
public class Filter1977 extends LookFilter {

    public Filter1977(Context context) {
        super(0.9f, 1.0f, 1.1f, 0.95f, 1.0f, 0.08f, 0f);
    }
}
