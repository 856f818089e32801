/*
 * Sizes a blank view to exactly the system navigation bar height, taken from the platform
 * dimension "navigation_bar_height", while the width follows the parent's measure spec as usual.
 */
package com.cy.translucentparent;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

public class NavigationBarView extends View {
    public Context context;
    public NavigationBarView(Context context) {
        this(context, null);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Resources resources = context.getResources();
        int navbarHeightResourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int navbarHeight = resources.getDimensionPixelSize(navbarHeightResourceId);
        // EXACTLY makes the measured height equal the navigation bar height whatever layout_height
        // the XML asks for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(navbarHeight, MeasureSpec.EXACTLY));
    }
}
