/*
 * LookFilter preset: lift -0.08 darkens everything; contrast 1.3; corners at 70%.
 */
package app.effect;

import android.content.Context;

/** 黑猫:暗、硬 */
public class HeimaoFilter extends LookFilter {

    public HeimaoFilter(Context context) {
        super(0.7f, 1.3f, 1.0f, 1.0f, 1.0f, -0.08f, 0.3f);
    }
}
