/*
 * Vertical drawer that lays its content child over the whole view and its menu child just past the
 * bottom edge, or above the top when topSlide is set. It reveals the menu by scrolling its own
 * content. onInterceptTouchEvent claims mostly vertical drags beyond the touch slop; onTouchEvent
 * follows the finger with scrollTo, clamped to the menu height. On release, settle animates to
 * fully open or closed and reports any change of state. The scroll y is 0 when closed, +range when
 * open at the bottom and -range when open at the top.
 */
package com.cy.slidemenuvertical;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 竖直滑动菜单:第一个子View是内容,占满本View;第二个子View是菜单,排在内容下方。
 * 上滑露出菜单(打开),下滑收回(关闭),松手时按过半与否停到打开或关闭
 */
public class SlidingMenuVertical extends FrameLayout {
    /**
     * 大于0时只有从底边这么多px内开始的手势才滑动,0为任意位置
     */
    private int ambitScroll;
    /**
     * 为true时菜单在内容上方,下滑打开
     */
    private boolean topSlide;
    private OnSwitchListener onSwitchListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Finger y from the previous step; each move scrolls by the difference from it.
     */
    private float lastY;
    private boolean dragging;
    /**
     * Changed only in settle; ambitScroll limits apply only while this is true.
     */
    private boolean closed = true;

    public interface OnSwitchListener {
        void onScroll(boolean isClose, int x, int y, int range);

        void onSwitch(boolean isClose);
    }

    public SlidingMenuVertical(Context context) {
        this(context, null);
    }

    public SlidingMenuVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAmbit_scroll(int ambitScroll) {
        this.ambitScroll = ambitScroll;
    }

    public void setTopSlide(boolean topSlide) {
        this.topSlide = topSlide;
        requestLayout();
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.onSwitchListener = listener;
    }

    /**
     * The menu's measured height is the full scroll range; with no menu it is 0, and dragging is
     * refused.
     */
    private int getRange() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredHeight() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left, h = bottom - top;
        // The content is laid out at full size whatever it measured, so it always covers the view
        // when scroll y is 0.
        if (getChildCount() > 0) getChildAt(0).layout(0, 0, w, h);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            int mh = menu.getMeasuredHeight();
            // The menu sits outside the view's bounds, so it becomes visible only by scrolling.
            if (topSlide) menu.layout(0, -mh, w, 0);
            else menu.layout(0, h, w, h + mh);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (getRange() == 0) break;
                // Example with height 1000 and ambitScroll 100: while closed, a drag must start at
                // y 900 or lower down; once open, a drag may start anywhere.
                if (ambitScroll > 0 && closed && downY < getHeight() - ambitScroll) break;
                float dy = ev.getY() - downY, dx = ev.getX() - downX;
                // Vertical travel must beat both the slop and the horizontal travel, which leaves
                // sideways swipes to children.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    dragging = true;
                    // Tracking restarts from the current y, so the slop distance already travelled
                    // does not make the menu jump.
                    lastY = ev.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int range = getRange();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down that no child consumed is accepted under the same rules as
                // onInterceptTouchEvent; returning true keeps the rest of the gesture coming.
                return range > 0 && !(ambitScroll > 0 && closed && ev.getY() < getHeight() - ambitScroll);
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up increases scroll y; for example, scroll 0, lastY 500 and a
                // current y of 480 give y = 20.
                int y = (int) (getScrollY() + lastY - ev.getY());
                // A bottom menu allows 0..range and a top menu allows -range..0.
                y = topSlide ? Math.max(-range, Math.min(0, y)) : Math.max(0, Math.min(range, y));
                lastY = ev.getY();
                scrollTo(0, y);
                // The closed flag passed here is the state from before the release, because it
                // changes only in settle.
                if (onSwitchListener != null) onSwitchListener.onScroll(closed, getScrollX(), y, range);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Example with range 300: an absolute scroll of 151 opens and 150 closes, since
                // range / 2 is integer division giving 150.
                boolean open = Math.abs(getScrollY()) > range / 2;
                settle(open ? (topSlide ? -range : range) : 0, !open);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void settle(int target, final boolean close) {
        // Animates from wherever the drag stopped, so a release near the target moves only a short
        // way.
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
        // The state and the listener update as the animation starts, and only when the state
        // actually changes.
        if (close != closed) {
            closed = close;
            if (onSwitchListener != null) onSwitchListener.onSwitch(close);
        }
    }
}
