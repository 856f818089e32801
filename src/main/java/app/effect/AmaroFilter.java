/*
 * LookFilter preset: richer colour, warm tint, corners dimmed to 70%.
 */
package app.effect;

import android.content.Context;

/** Amaro */
public class AmaroFilter extends LookFilter {

    public AmaroFilter(Context context) {
        super(1.1f, 1.1f, 1.05f, 1.0f, 0.95f, 0.03f, 0.3f);
    }
}
