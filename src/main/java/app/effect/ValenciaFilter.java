/*
 * LookFilter preset: red 1.08, blue 0.92, lift 0.04.
 */
package app.effect;

import android.content.Context;

/** Valencia */
public class ValenciaFilter extends LookFilter {

    public ValenciaFilter(Context context) {
        super(1.0f, 1.05f, 1.08f, 1.0f, 0.92f, 0.04f, 0f);
    }
}
