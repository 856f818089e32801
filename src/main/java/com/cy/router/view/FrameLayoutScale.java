package com.cy.router.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout base of the video views, which size themselves (resizeVideo).
 */
public class FrameLayoutScale extends FrameLayout {
    public FrameLayoutScale(Context context) {
        super(context);
    }

    public FrameLayoutScale(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
