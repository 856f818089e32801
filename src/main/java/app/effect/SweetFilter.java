/*
 * LookFilter preset: red and blue over green, lift 0.06.
 */
package app.effect;

import android.content.Context;

/** 甜美:粉亮 */
public class SweetFilter extends LookFilter {

    public SweetFilter(Context context) {
        super(1.1f, 0.95f, 1.08f, 0.97f, 1.05f, 0.06f, 0f);
    }
}
