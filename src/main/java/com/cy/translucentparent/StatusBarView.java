/*
 * Sizes a blank view to exactly the system status bar height, taken from the platform dimension
 * "status_bar_height", while the width follows the parent's measure spec as usual.
 */
package com.cy.translucentparent;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    public Context context;
    public StatusBarView(Context context) {
       this(context,null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Resources resources = context.getResources();
        int statusBarHeightResourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusbarHeight = resources.getDimensionPixelSize(statusBarHeightResourceId);
        // EXACTLY makes the measured height equal the status bar height whatever layout_height the
        // XML asks for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(statusbarHeight, MeasureSpec.EXACTLY));
    }
}
