/*
 * LookFilter preset: saturation and contrast 1.2, warm, corners at 60%.
 */
package app.effect;

import android.content.Context;

/** Hefe */
public class HefeFilter extends LookFilter {

    public HefeFilter(Context context) {
        super(1.2f, 1.2f, 1.05f, 1.0f, 0.9f, 0f, 0.4f);
    }
}
