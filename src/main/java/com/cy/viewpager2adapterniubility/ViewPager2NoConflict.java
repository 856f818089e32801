/*
 * FrameLayout that wraps a ViewPager2 filling the whole layout and filters touches before they
 * reach it. dispatchTouchEvent tracks the last pointer coordinates and the number of extra
 * fingers. A single-finger move that is more vertical than horizontal is consumed here and never
 * dispatched to ViewPager2, so ViewPager2 only sees horizontal or multi-finger movement.
 */
package com.cy.viewpager2adapterniubility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPager2NoConflict extends FrameLayout {
    public ViewPager2 viewPager;
    public int pointerCount = 0;

    public ViewPager2NoConflict(@NonNull Context context) {
        this(context, null);
    }

    public ViewPager2NoConflict(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                // Each new gesture starts with only the primary pointer, so the extra-finger count
                // from the last gesture is dropped.
                pointerCount = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount++;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
            case MotionEvent.ACTION_MOVE:
                currX = ev.getX();
                float currY = ev.getY();
                // Deltas are measured per event, not from the down point: lastX 100 to 103 and
                // lastY 50 to 60 give 3 and 10, so this move is consumed.
                float deltaX = currX - lastX;
                float deltaY = currY - lastY;
                lastX = currX;
                lastY = currY;
                // With two or more fingers down, the direction check is skipped and the event goes
                // to ViewPager2 unchanged.
                if (pointerCount > 0)
                    break;

                // 单指纵向滑动时不交给ViewPager2处理
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    // Returning true without calling super marks the move as handled, so no child,
                    // ViewPager2 included, receives it.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * These fields persist between events; getX and getY read the pointer at index 0.
     */
    public float lastX;
    public float lastY;
    public float currX;


    public ViewPager2 getViewPager2() {
        return viewPager;
    }

}
