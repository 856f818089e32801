/*
 * Applies gestures to the view's own scale and translation properties, so the whole layout and its
 * children zoom and move together. lastX and lastY hold the previous reference point and lastSpan
 * the previous finger distance; each move applies only the change since the last event and then
 * stores the new values. The getters read those properties back.
 */
package com.cy.router.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout base of the video views, which size themselves (resizeVideo). Two fingers zoom and
 * move the content, one finger moves it when enabled; lifting the fingers can reset it.
 */
public class FrameLayoutScale extends FrameLayout {
    private boolean downReturnTrue = true;
    private boolean upReset = false;
    private boolean doubleMoveEnable = true;
    private boolean singleMoveEnable = true;
    /**
     * Reference point of the last event, either the single finger or the midpoint of pointers 0
     * and 1; lastSpan is their distance and stays 0 until a second finger lands.
     */
    private float lastX, lastY, lastSpan;

    public FrameLayoutScale(Context context) {
        super(context);
    }

    public FrameLayoutScale(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether a touch-down is consumed, so the view keeps getting the gesture. */
    public void setTouchEventDownReturnTrue(boolean downReturnTrue) {
        this.downReturnTrue = downReturnTrue;
    }

    /** Whether lifting the last finger puts the content back to its size and place. */
    public void setTouchEventUpReset(boolean upReset) {
        this.upReset = upReset;
    }

    /** Two-finger zoom and move. */
    public void setDoubleMoveEventEnable(boolean enable) {
        this.doubleMoveEnable = enable;
    }

    /** One-finger move. */
    public void setSingleMoveEventEnable(boolean enable) {
        this.singleMoveEnable = enable;
    }

    /** The zoom the fingers left the content at. */
    public float getZoom_last() {
        // scaleX stands for the whole zoom because this class always sets scaleX and scaleY to the
        // same value.
        return getScaleX();
    }

    /** How far the content was moved, in pixels. */
    public float getTranslate_x() {
        return getTranslationX();
    }

    public float getTranslate_y() {
        return getTranslationY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // The super call keeps click handling working; returning false instead makes this
                // view miss the rest of the gesture, so no move events arrive here.
                super.onTouchEvent(event);
                return downReturnTrue;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger resets the base span and midpoint from pointers 0 and 1, so the
                // next move starts from here instead of jumping.
                lastSpan = span(event);
                lastX = (event.getX(0) + event.getX(1)) / 2;
                lastY = (event.getY(0) + event.getY(1)) / 2;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // During ACTION_POINTER_UP the lifting pointer is still in the event, so with two
                // pointers the other index is the one that stays; it becomes the reference so a
                // following one-finger move continues without a jump.
                if (event.getPointerCount() == 2) {
                    int keep = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(keep);
                    lastY = event.getY(keep);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && doubleMoveEnable) {
                    float span = span(event);
                    float x = (event.getX(0) + event.getX(1)) / 2;
                    float y = (event.getY(0) + event.getY(1)) / 2;
                    if (lastSpan > 0) {
                        // The zoom grows by the ratio of spans: at zoom 1.5, fingers going from
                        // 200 px to 240 px apart give 1.5 * 240 / 200 = 1.8. A zero base span is
                        // skipped to avoid dividing by it.
                        float scale = getScaleX() * span / lastSpan;
                        setScaleX(scale);
                        setScaleY(scale);
                    }
                    setTranslationX(getTranslationX() + x - lastX);
                    setTranslationY(getTranslationY() + y - lastY);
                    lastSpan = span;
                    lastX = x;
                    lastY = y;
                    return true;
                } else if (event.getPointerCount() == 1 && singleMoveEnable) {
                    // Coordinates are relative to this view, which moves with its translation, so
                    // after each step the finger sits back at lastX and lastY in view terms; the
                    // down point stays the reference and is not updated.
                    setTranslationX(getTranslationX() + event.getX() - lastX);
                    setTranslationY(getTranslationY() + event.getY() - lastY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With upReset, lifting the last finger or a cancel snaps the content back to
                // scale 1 and zero offset at once, without animation.
                if (upReset) {
                    setScaleX(1f);
                    setScaleY(1f);
                    setTranslationX(0f);
                    setTranslationY(0f);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Distance between pointers 0 and 1 only; each caller runs when at least two pointers are
     * down. Points (0,0) and (30,40) give 50.
     */
    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
