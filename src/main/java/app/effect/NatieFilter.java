/*
 * LookFilter preset: saturation 0.7, red 1.08, blue 0.88.
 */
package app.effect;

import android.content.Context;

/** 拿铁:暖褐 */
public class NatieFilter extends LookFilter {

    public NatieFilter(Context context) {
        super(0.7f, 0.95f, 1.08f, 1.0f, 0.88f, 0.04f, 0f);
    }
}
