/*
 * LookFilter preset: green gain 1.1 over red and blue 0.95.
 */
package app.effect;

import android.content.Context;

/** 常青:偏绿 */
public class ChangqingFilter extends LookFilter {

    public ChangqingFilter(Context context) {
        super(1.1f, 1.0f, 0.95f, 1.1f, 0.95f, 0f, 0f);
    }
}
