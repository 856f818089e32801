/*
 * Reads the AttrsShape attributes once at construction and hands them to a RippleHelper bound to
 * this layout. The TypedArray is recycled only after the helper's constructor has returned.
 */
package com.cy.androidview.rippleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cy.androidview.R;

import ripples.RippleHelper;

/**
 * 带水波纹前景的FrameLayout
 */
public class FrameLayoutRipple extends FrameLayout {
    public RippleHelper ripple;

    public FrameLayoutRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AttrsShape);
        ripple = new RippleHelper(this, ta);
        ta.recycle();
    }
}
