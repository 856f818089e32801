/*
 * ViewPager whose touch paging can be turned off through canScroll. When canScroll is false, both
 * touch methods return false without calling super, so swipes are neither intercepted nor handled,
 * while setCurrentItem is not overridden and still works.
 */
package com.cy.viewpager2adapterniubility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerNoScroll extends ViewPager {

    public ViewPagerNoScroll(Context context) {
        super(context);
    }

    public ViewPagerNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //设置是否可以滑动
    public boolean canScroll = true;

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // && short-circuits, so super never sees the event while scrolling is off.
            return canScroll && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the base touch handling is logged and the event is
            // reported as not intercepted.
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return canScroll && super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }

    }
}
