/*
 * Sizes a frame layout as a fraction of the full display instead of the space the parent offers.
 * The fractions come from the cy_width_percent and cy_height_percent attributes, which default to
 * 0. onMeasure first measures normally, then replaces each non-zero dimension with the real
 * display size times its fraction. It then remeasures the children at exactly the final size.
 */
package com.cy.androidview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.cy.androidview.rippleview.FrameLayoutRipple;

/**
 * 按屏幕宽高百分比测量的FrameLayout，百分比为0时使用原测量值
 */
public class ScreenPercentFrameLayout extends FrameLayoutRipple {
    public ScreenPercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers run before this constructor body even though they are declared below,
        // so 0 is the default handed to getFloat.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScreenPercentFrameLayout);
        widthPercent = typedArray.getFloat(R.styleable.ScreenPercentFrameLayout_cy_width_percent, widthPercent);
        heightPercent = typedArray.getFloat(R.styleable.ScreenPercentFrameLayout_cy_height_percent, heightPercent);
        typedArray.recycle();
    }

    public float widthPercent = 0f;
    public float heightPercent = 0f;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int parentWidth = 0;
        int parentHeight = 0;
        // Exact float comparison: only a fraction of exactly 0 keeps the normally measured size.
        if (widthPercent == 0f) {
            parentWidth = getMeasuredWidth();
        } else {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics reports the full display size, including areas taken by system bars.
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            // On a 1080-pixel-wide display with widthPercent 0.5 the width becomes 540; the int
            // cast truncates any fraction.
            parentWidth = (int) (displayMetrics.widthPixels * widthPercent);
        }
        if (heightPercent == 0f) {
            parentHeight = getMeasuredHeight();
        } else {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            parentHeight = (int) (displayMetrics.heightPixels * heightPercent);
        }

        // The measure specs are ignored here, so a non-zero fraction can make the view larger than
        // the space its parent offered.
        setMeasuredDimension(parentWidth, parentHeight);

        // Children are measured again against the final size, so a MATCH_PARENT child fills the
        // new bounds, minus padding, instead of the bounds from the first pass.
        measureChildren(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY));
    }
}
