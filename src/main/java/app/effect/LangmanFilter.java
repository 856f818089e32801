/*
 * LookFilter preset: red and blue over green, lift 0.05, corners at 90%.
 */
package app.effect;

import android.content.Context;

/** 浪漫:偏粉 */
public class LangmanFilter extends LookFilter {

    public LangmanFilter(Context context) {
        super(1.0f, 0.95f, 1.1f, 0.95f, 1.05f, 0.05f, 0.1f);
    }
}
