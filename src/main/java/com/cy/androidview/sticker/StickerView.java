/*
 * Keeps a list of stickers, drawn in list order, and lets one of them be picked, dragged or scaled
 * by touch. ACTION_DOWN hit-tests from the last sticker back. It takes either the bottom-right
 * handle of a sticker that is already selected, which scales it, or a sticker's body, which drags
 * it. MOVE then shifts or rescales that one sticker. A second finger switches to pinch scaling,
 * and lifting back to one finger resumes dragging from the finger that stays. Each scale step is
 * reported to Callback with the sticker's list index.
 */
package com.cy.androidview.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import sticker.StickerAttr;
import sticker.StickerItem;

/**
 * 文字贴纸层:点中贴纸选中并拖动,拖右下角手柄或双指缩放
 */
public class StickerView extends View {
    public List<StickerItem> stickerList = new ArrayList<>();
    /**
     * 关闭时不画贴纸,也不响应触摸
     */
    public boolean stickersEnabled = true;
    /**
     * 录GIF时贴纸循环出现
     */
    public boolean looping;
    private final StickerAttr stickerAttr;
    private Callback callback;
    private StickerItem touched;
    private boolean scaling;
    private float lastX;
    private float lastY;
    private float startDistance;
    private float startScale;

    public interface Callback {
        /**
         * position处的贴纸缩放了
         */
        void onScale(int position);
    }

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stickerAttr = new StickerAttr(context.getResources().getDisplayMetrics().density);
    }

    public List<StickerItem> getListSticker() {
        return stickerList;
    }

    public StickerAttr getStickerAttr() {
        return stickerAttr;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setOpen(boolean open) {
        stickersEnabled = open;
    }

    /**
     * Positions out of range are ignored. Removing the touched sticker clears touched, so later
     * MOVE events do not change a removed item.
     */
    public void removeSticker(int position) {
        if (position < 0 || position >= stickerList.size()) return;
        if (stickerList.remove(position) == touched) touched = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!stickersEnabled) return;
        // Later items are painted over earlier ones, which is why ACTION_DOWN hit-tests from the
        // end.
        for (StickerItem item : stickerList) item.draw(canvas, stickerAttr);
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!stickersEnabled) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                scaling = false;
                // Walks in reverse so the sticker drawn on top wins. The handle counts only on a
                // sticker that was already selected; on any other sticker the same spot is tested
                // as its body.
                for (int i = stickerList.size() - 1; i >= 0; i--) {
                    StickerItem item = stickerList.get(i);
                    if (item.rightBottomRect.contains(x, y) && item.selected) {
                        touched = item;
                        scaling = true;
                        // Handle scaling compares the finger's distance from the sticker's x and
                        // y. If the start distance is 50 and the finger later moves to 100, the
                        // scale doubles.
                        startDistance = (float) Math.hypot(x - item.x, y - item.y);
                        startScale = item.scale;
                        break;
                    }
                    if (item.contains(x, y)) {
                        touched = item;
                        break;
                    }
                }
                // After each down, at most one sticker is selected: the touched one.
                for (StickerItem item : stickerList) item.selected = item == touched;
                invalidate();
                lastX = x;
                lastY = y;
                // Returning false when nothing is hit lets the touch go to views below, and this
                // view gets no more events for that gesture.
                return touched != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch, and only when a sticker is already
                // touched.
                if (touched != null && event.getPointerCount() == 2) {
                    scaling = true;
                    startDistance = distance(event);
                    startScale = touched.scale;
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    // keep is the index of the finger that stays down. lastX and lastY are reset
                    // to it so dragging continues without a jump.
                    int keep = event.getActionIndex() == 0 ? 1 : 0;
                    scaling = false;
                    lastX = event.getX(keep);
                    lastY = event.getY(keep);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touched == null) return false;
                if (scaling) {
                    // Pinch uses the distance between the first two pointers. Handle scaling uses
                    // the distance from the primary pointer to the sticker's x and y.
                    float d = event.getPointerCount() >= 2 ? distance(event) : (float) Math.hypot(x - touched.x, y - touched.y);
                    // A start distance of 0 is skipped to avoid dividing by zero. The scale never
                    // drops below 0.1, e.g. start scale 1 at distance 200 squeezed to 10 gives
                    // 0.1, not 0.05.
                    if (startDistance > 0) {
                        touched.setScale(Math.max(0.1f, startScale * d / startDistance));
                        if (callback != null) callback.onScale(stickerList.indexOf(touched));
                    }
                } else {
                    // Moves by the change since the last event, so repeated MOVE events add up.
                    touched.x += x - lastX;
                    touched.y += y - lastY;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // touched is kept after UP, so the sticker stays selected.
                scaling = false;
                return touched != null;
        }
        return super.onTouchEvent(event);
    }
}
