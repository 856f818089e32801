/*
 * LookFilter preset: saturation 1.15, red above blue, small lift.
 */
package app.effect;

import android.content.Context;

/** 健康:红润 */
public class JiankangFilter extends LookFilter {

    public JiankangFilter(Context context) {
        super(1.15f, 1.05f, 1.05f, 1.02f, 0.97f, 0.03f, 0f);
    }
}
