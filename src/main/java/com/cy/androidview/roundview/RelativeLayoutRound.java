/*
 * Same as FrameLayoutRound, but for RelativeLayout: the outline clips the children to a rounded
 * rectangle with the current radius. RectangleRatioHelper may rewrite the measure specs from a
 * height-to-width ratio attribute. Both values come from AttrsRound when the layout is built, and
 * setRadius changes the corners afterwards.
 */
package com.cy.androidview.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.cy.androidview.R;

import ratio.RectangleRatioHelper;

/**
 * 圆角裁剪的RelativeLayout,可按高宽比定高
 */
public class RelativeLayoutRound extends RelativeLayout {
    public RectangleRatioHelper rectangleRatio;
    public float radius;

    public RelativeLayoutRound(Context context) {
        this(context, null);
    }

    public RelativeLayoutRound(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AttrsRound);
        rectangleRatio = new RectangleRatioHelper(this, ta);
        // The ratio and the radius are read before ta.recycle(); the array must not be read after
        // that.
        rectangleRatio.init(R.styleable.AttrsRound_cy_heightWidthRatio, 0);
        radius = ta.getDimension(R.styleable.AttrsRound_cy_radius, 0);
        ta.recycle();
        // The outline reads radius when it is built, so invalidateOutline() is enough to apply a
        // new value. It is clipped because clip-to-outline is enabled.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RelativeLayoutRound.this.radius);
            }
        });
        setClipToOutline(true);
    }

    public RectangleRatioHelper getRectangleRatio() {
        return rectangleRatio;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidateOutline();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper returns the specs to measure with, width first and height second.
        int[] measured = rectangleRatio.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(measured[0], measured[1]);
    }
}
