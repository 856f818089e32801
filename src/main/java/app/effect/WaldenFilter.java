/*
 * LookFilter preset: green 1.05, blue 1.1, lift 0.08, corners at 90%.
 */
package app.effect;

import android.content.Context;

/** Walden */
public class WaldenFilter extends LookFilter {

    public WaldenFilter(Context context) {
        super(0.9f, 0.95f, 1.0f, 1.05f, 1.1f, 0.08f, 0.1f);
    }
}
