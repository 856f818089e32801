/*
 * Swipe-to-reveal row: the content child slides left over a menu child, clamped between 0 and the
 * menu width. On release it snaps fully open or back closed, depending on whether it passed half
 * the menu width. onInterceptTouchEvent records the down point and the starting translation, then
 * claims the gesture once horizontal travel exceeds the touch slop; onTouchEvent moves the content
 * and settles it. A SwipeListener hears each open and close.
 */
package com.cy.rvadapterniubility.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import swipe.SwipeListener;

/**
 * 列表项的侧滑布局:第一个子View是内容,第二个是藏在右侧的菜单,左滑内容露出菜单
 */
public class SwipeLayout extends FrameLayout {
    private SwipeListener listener;
    private float downX;
    /**
     * Content translation at ACTION_DOWN, so dragging an already open row continues from where it
     * sits.
     */
    private float startTranslation;
    private boolean dragging;
    private final int touchSlop;

    public SwipeLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * onFinishInflate moves child 0 to the end of the child list, so the last child is the
     * content.
     */
    public View getContentView() {
        return getChildAt(getChildCount() - 1);
    }

    private int getMenuWidth() {
        // With the content moved last, index 0 holds the menu; a lone child gives width 0, which
        // pins the content at 0.
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public void setOnSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    public void close(SwipeListener closeListener) {
        getContentView().animate().translationX(0).setDuration(200).start();
        // The listener is told at once, before the 200 ms animation finishes.
        if (closeListener != null) closeListener.onClosed();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Moving the content last makes it draw on top of the menu, hiding the menu until the
        // content is slid aside.
        getChildAt(0).bringToFront();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = getContentView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts; a purely vertical drag is never claimed, so the
                // parent list can scroll.
                if (Math.abs(ev.getX() - downX) > touchSlop) dragging = true;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Example with menu width 120: starting at -120, a move of +50 gives -70; a move
                // of -30 would give -150, which clamps to -120; dragging right past the start
                // clamps to 0.
                content.setTranslationX(Math.max(-getMenuWidth(), Math.min(0, startTranslation + ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with menu width 120: a translation of -61 opens the row, while -60
                // closes it.
                if (-content.getTranslationX() > getMenuWidth() / 2f) {
                    content.animate().translationX(-getMenuWidth()).setDuration(200).start();
                    if (listener != null) listener.onOpened();
                } else {
                    close(listener);
                }
                return true;
        }
        // Returning true for every other action, including ACTION_DOWN, keeps the rest of the
        // gesture coming to this view.
        return true;
    }
}
