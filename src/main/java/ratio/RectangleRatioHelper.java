/*
 * Derives a view's height from its width using a height-to-width ratio read from attributes. init
 * must run before measure, or ratio stays 0 and both specs pass through unchanged.
 */
package ratio;

import android.content.res.TypedArray;
import android.view.View;

/**
 * 按高宽比(高/宽)定高:ratio大于0时高度由宽度算出
 */
public class RectangleRatioHelper {
    public final View view;
    private final TypedArray typedArray;
    public float ratio;

    public RectangleRatioHelper(View view, TypedArray typedArray) {
        this.view = view;
        this.typedArray = typedArray;
    }

    public void init(int styleableIndex, float defaultRatio) {
        ratio = typedArray.getFloat(styleableIndex, defaultRatio);
    }

    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0 or below keeps both specs as given.
        if (ratio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 400 px and a ratio of 0.75 give an EXACTLY height of 300; the
            // cast drops any fraction.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * ratio), View.MeasureSpec.EXACTLY);
        }
        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }
}
