/*
 * Keeps the last touch point between events and compares each move step with the one before it.
 * When horizontal motion is larger, the view lets the parent intercept and reports the move as not
 * handled; in every other case the parent is blocked. Down, up and cancel events all put the block
 * back in place.
 */
package com.cy.loopviewpageradapter;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 横向滑动时允许父布局拦截事件，其余情况禁止父布局拦截
 */
public class ViewPager2Item extends FrameLayout {

    public ViewPager2Item(@NonNull Context context) {
        this(context, null);
    }

    public ViewPager2Item(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These values are updated on every move, so the deltas measure one step each, not the
     * distance from the down point.
     */
    public float lastX, lastY, curX;

    /**
     * The flag is passed straight to the parent, so true blocks interception and false allows it.
     */
    public final void requestDisallowIntercept(boolean allow) {
        ViewParent p = getParent();
        if (p != null) p.requestDisallowInterceptTouchEvent(allow);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                // Each gesture starts with the parent blocked, so a vertical drag stays with the
                // children.
                requestDisallowIntercept(true);
                break;
            case MotionEvent.ACTION_UP:
                requestDisallowIntercept(true);
                break;
            case MotionEvent.ACTION_MOVE:
                curX = ev.getX();
                float curY = ev.getY();
                // A move from (10,10) to (25,14) gives deltaX 15 and deltaY 4, so the horizontal
                // branch is taken; a tie such as 5 and 5 is not.
                float deltaX = curX - lastX;
                float deltaY = curY - lastY;
                lastX = curX;
                lastY = curY;
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    requestDisallowIntercept(false);
                    // A synthetic ACTION_DOWN at the current point is sent to the children, with
                    // the original event time as its down time, and then recycled because it was
                    // obtained here.
                    MotionEvent event = MotionEvent.obtain(
                            ev.getEventTime(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_DOWN,
                            ev.getX(),
                            ev.getY(),
                            ev.getMetaState());
                    //让父布局可以拦截
                    super.dispatchTouchEvent(event);
                    event.recycle();//再回收一下;
                    // Returning false reports this move as not consumed, and the real move is
                    // never dispatched to the children.
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                requestDisallowIntercept(true);
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
