/*
 * LookFilter preset: contrast 1.1, red 1.08 over blue 0.95, lift 0.06.
 */
package app.effect;

import android.content.Context;

/** Nashville */
public class NashvilleFilter extends LookFilter {

    public NashvilleFilter(Context context) {
        super(0.9f, 1.1f, 1.08f, 0.98f, 0.95f, 0.06f, 0f);
    }
}
