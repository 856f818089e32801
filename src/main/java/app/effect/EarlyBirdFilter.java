/*
 * LookFilter preset: saturation 0.7, warm tint, lift 0.05, corners at 60%.
 */
package app.effect;

import android.content.Context;

/** EarlyBird */
public class EarlyBirdFilter extends LookFilter {

    public EarlyBirdFilter(Context context) {
        super(0.7f, 0.95f, 1.1f, 1.0f, 0.85f, 0.05f, 0.4f);
    }
}
