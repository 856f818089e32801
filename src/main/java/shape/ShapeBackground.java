/*
 * Reads a view's shape attributes (fill colour, optional end colour for a gradient, gradient
 * orientation, stroke and corner radius) into public fields and turns them into a GradientDrawable
 * background. The constructor only reads the attributes. init() draws the background only when the
 * layout set a fill colour, stroke colour or radius. Callers who change fields later call apply(),
 * which builds a new drawable from the current values each time.
 */
package shape;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.cy.androidview.R;

/**
 * 形状背景:填充色或渐变色,圆角,描边。改了字段后apply()生效
 */
public class ShapeBackground {
    public final View view;
    public int color;
    /**
     * Holds {fill, end} only when the layout set cy_colorFillEnd; null means a solid fill with
     * color.
     */
    public int[] gradientColors;
    /**
     * GradientDrawable.Orientation的序号,0为TOP_BOTTOM
     */
    public int orientation;
    public int strokeColor;
    public int strokeWidth;
    public float radius;
    private final boolean hasShape;

    public ShapeBackground(View view, TypedArray ta) {
        this.view = view;
        color = ta.getColor(R.styleable.AttrsShape_cy_colorFill, 0);
        if (ta.hasValue(R.styleable.AttrsShape_cy_colorFillEnd))
            gradientColors = new int[]{color, ta.getColor(R.styleable.AttrsShape_cy_colorFillEnd, 0)};
        orientation = ta.getInt(R.styleable.AttrsShape_cy_gradientOrientation, 0);
        strokeColor = ta.getColor(R.styleable.AttrsShape_cy_colorStroke, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.AttrsShape_cy_widthStroke, 0);
        radius = ta.getDimension(R.styleable.AttrsShape_cy_radius, 0);
        // End colour, stroke width and orientation do not count here, so a layout that sets only
        // cy_colorFillEnd keeps the view's own background in init().
        hasShape = ta.hasValue(R.styleable.AttrsShape_cy_colorFill) || ta.hasValue(R.styleable.AttrsShape_cy_colorStroke)
                || ta.hasValue(R.styleable.AttrsShape_cy_radius);
    }

    /**
     * 布局里给了形状属性时画出背景,否则保留View原有背景
     */
    public void init() {
        if (hasShape) apply();
    }

    public void setColor(int color) {
        this.color = color;
        // Dropping the gradient is what makes the next apply() use this solid colour.
        gradientColors = null;
    }

    public void apply() {
        GradientDrawable drawable = new GradientDrawable();
        if (gradientColors != null && gradientColors.length > 1) {
            // orientation indexes Orientation.values(), so it must be 0..7; 0 gives TOP_BOTTOM.
            drawable.setOrientation(GradientDrawable.Orientation.values()[orientation]);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(color);
        }
        drawable.setCornerRadius(radius);
        // With width 0 no stroke is drawn, whatever strokeColor holds.
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
