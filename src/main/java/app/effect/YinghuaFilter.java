/*
 * LookFilter preset: red 1.1, blue 1.05, lift 0.07.
 */
package app.effect;

import android.content.Context;

/** 樱花:粉 */
public class YinghuaFilter extends LookFilter {

    public YinghuaFilter(Context context) {
        super(1.0f, 0.95f, 1.1f, 0.95f, 1.05f, 0.07f, 0f);
    }
}
