/*
 * Wraps a FrameLayout with three helpers that share a single read of the AttrsShape styled
 * attributes: ripple, shape background and height-to-width ratio. The TypedArray is recycled right
 * after the helpers are built, so it is valid for them only during the constructor. On each
 * measure pass, RectangleRatioHelper first rewrites the parent's measure specs and FrameLayout
 * then measures with the rewritten ones.
 */
package com.cy.androidview.shapeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cy.androidview.R;

import java.util.Objects;

import ratio.RectangleRatioHelper;
import ripples.RippleHelper;
import shape.ShapeBackground;

public class FrameLayoutShape extends FrameLayout {
    public RippleHelper ripple;
    public ShapeBackground shapeBackground;
    public RectangleRatioHelper rectangleRatio;

    public FrameLayoutShape(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AttrsShape);
        ripple = new RippleHelper(this, ta);
        shapeBackground = new ShapeBackground(this, ta);
        shapeBackground.init();
        rectangleRatio = new RectangleRatioHelper(this, ta);
        rectangleRatio.init(R.styleable.AttrsShape_cy_heightWidthRatio, 0);
        ta.recycle();
    }

    public RectangleRatioHelper getRectangleRatio() {
        return rectangleRatio;
    }

    public RippleHelper getRipple() {
        return ripple;
    }

    public ShapeBackground getShapeBackground() {
        return shapeBackground;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Throws a NullPointerException during layout if the public ripple field has been set to
        // null.
        Objects.requireNonNull(ripple);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper returns the width spec at index 0 and the height spec at index 1; these are
        // passed on in place of the specs this view received.
        int[] measured = rectangleRatio.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(measured[0], measured[1]);
    }
}
