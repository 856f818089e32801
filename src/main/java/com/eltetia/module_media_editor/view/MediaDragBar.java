/*
 * A horizontal range selector draws a full-width rounded track, a darker segment between
 * left_drag_bar and right_drag_bar, and a ring just inside each end of that segment. On touch-down
 * it picks the right edge, the left edge or the whole segment by distance. Each later move shifts
 * that part by the finger's change since the previous event, clamped to the view width and to
 * width_drag_bar_min. After a change, a DragListener, if set, gets onDragChange for edge resizes
 * or onDragMove for translations. onLayout must run before drawing or dragging behaves as
 * intended, because it fills viewWidth and the strip's vertical bounds.
 */
package com.eltetia.module_media_editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.math.MathUtils;

public class MediaDragBar extends View {
  public Paint bar_paint, drag_bar_paint, ring_paint;

  public int radius_bar = 0;

  public int width_stroke_indicator;
  public int ringRadius;
  public float height_bar;
  /**
   * Segment edges are in pixels from the view's left; edge drags keep right - left at least
   * width_drag_bar_min.
   */
  public float left_drag_bar = 0;
  public float right_drag_bar;
  public int width_drag_bar_min;
  /**
   * X of the previous handled event; moves apply only the difference from it, so it is refreshed
   * after each move.
   */
  public float lastTouchX;

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastTouchX = event.getX();
        // The right edge is tested first, so when both edges are within a quarter of the segment
        // width the right one wins. Example: left 100 and right 300 give a 50 px zone; a touch at
        // 260 is 40 from the right edge and picks TOUCH_RIGHT, while a touch at 200 picks
        // TOUCH_MID.
        if (Math.abs(right_drag_bar - lastTouchX) < 1 * (right_drag_bar - left_drag_bar) / 4) {
          touchMode = TOUCH_RIGHT;
        } else if (Math.abs(left_drag_bar - lastTouchX) < 1 * (right_drag_bar - left_drag_bar) / 4) {
          touchMode = TOUCH_LEFT;
        } else {
          touchMode = TOUCH_MID;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // With no horizontal movement it returns without redrawing or updating lastTouchX.
        if (event.getX() == lastTouchX) return true;
        switch (touchMode) {
          case TOUCH_LEFT:
            // Already at 0 and moving further left there is nothing to do, so no callback fires.
            if (left_drag_bar == 0 && event.getX() <= lastTouchX) {
            } else {
              // Adds the incremental delta; the clamps below then keep left in [0, right -
              // width_drag_bar_min]. Example: left 100, right 300, min 50 and delta +180 give 280,
              // which is clamped to 250.
              left_drag_bar += event.getX() - lastTouchX;
              // 最小是0
              left_drag_bar = Math.max(0, left_drag_bar);
              // 左边加左边的移动距离不能超过右-最小
              left_drag_bar = Math.min(right_drag_bar - width_drag_bar_min, left_drag_bar);
              if (callback != null) {
                callback.onDragChange(viewWidth,width_drag_bar_min,event.getX(),left_drag_bar,right_drag_bar);
              }
            }
            break;
          case TOUCH_MID:
            // 右边拉到头了，所以不动
            if (right_drag_bar == viewWidth && event.getX() >= lastTouchX) {
            } else if (left_drag_bar == 0 && event.getX() <= lastTouchX) {
            } else {
              // 整体平移，宽度不变
              float width = right_drag_bar - left_drag_bar;
              // Clamping the new left to [0, viewWidth - width] and deriving right from it keeps
              // the segment inside the view at its old width.
              left_drag_bar = Math.max(0, event.getX() - lastTouchX + left_drag_bar);
              left_drag_bar = Math.min(left_drag_bar, viewWidth - width);
              right_drag_bar = left_drag_bar + width;
              if (callback!=null){
                callback.onDragMove(event.getX(),left_drag_bar,right_drag_bar);
              }
            }
            break;
          case TOUCH_RIGHT:
            // 右边拉到头了，所以不动
            if (right_drag_bar == viewWidth && event.getX() >= lastTouchX) {
            } else {
              // Right edge plus delta is clamped to viewWidth and then raised to at least left +
              // min; the lower bound is applied last, so it wins if the two conflict.
              float tmp = event.getX() - lastTouchX + right_drag_bar;
              right_drag_bar = Math.min(viewWidth, tmp);
              right_drag_bar = Math.max(left_drag_bar+ width_drag_bar_min, right_drag_bar);

              if (callback!=null){
                callback.onDragChange(viewWidth,width_drag_bar_min, event.getX(),left_drag_bar,right_drag_bar);
              }
            }
            break;
        }
        // Redraws and remembers this x so the next move uses only its own delta.
        invalidate();
        lastTouchX = event.getX();
        break;
      case MotionEvent.ACTION_UP:
        invalidate();
        break;
    }
    // Every event is consumed, which keeps the rest of the gesture's move and up events coming to
    // this view.
    return true;
  }



  public static interface DragListener {
    /**
     * 拖动条改变
     *
     * @param width             总的宽度
     * @param width_drag_bar_min 拖动条最小宽度
     * @param event_x           当前小手位置
     * @param bar_left_x        拖动条左边的位置（距离start）
     * @param bar_right_x       拖动条右边的位置（距离start）
     */
    void onDragChange(int width, int width_drag_bar_min, float event_x, float bar_left_x, float bar_right_x);

    /**
     * 拖动条整体平移，宽度不变
     *
     * @param event_x     当前小手位置
     * @param bar_left_x  拖动条左边的位置（距离start）
     * @param bar_right_x 拖动条右边的位置（距离start）
     */
    void onDragMove(float event_x, float bar_left_x, float bar_right_x);
  }

  public DragListener callback;

  /**
   * Which part a drag moves is chosen on ACTION_DOWN and read on each ACTION_MOVE; TOUCH_MID is
   * the starting value.
   */
  private final static short TOUCH_LEFT = 0;
  private final static short TOUCH_MID = 1;
  private final static short TOUCH_RIGHT = 2;
  /**
   * Set from getWidth() in onLayout; it is both the track length and the upper clamp for the right
   * edge.
   */
  public int viewWidth;
  public short touchMode = TOUCH_MID;

  public void setColor_bar(int color_bar) {
    this.bar_paint.setColor(color_bar);
  }

  public void setColor_Drag_bar(int color_drag_bar) {
    this.drag_bar_paint.setColor(color_drag_bar);
  }

  public void setColor_ring(int color_ring) {
    this.ring_paint.setColor(color_ring);
  }

  public float getLeft_drag_bar() {
    return left_drag_bar;
  }

  public float getRight_drag_bar() {
    return right_drag_bar;
  }

  public int getWidth_drag_bar_min() {
    return width_drag_bar_min;
  }

  public void setHeight_bar(int bar_height) {
    this.height_bar = bar_height;
  }

  public void setRadius_bar(int radius_bar) {
    this.radius_bar = radius_bar;
    // The rings share the track's corner radius.
    this.ringRadius = radius_bar;
  }

  public void setWidth_drag_bar_min(int width_drag_bar_min) {
    this.width_drag_bar_min = width_drag_bar_min;
  }

  public void setWidth_drag_bar_origin(int width_drag_bar_origin) {
    // Sets the segment width from the current left edge, with no clamping to width_drag_bar_min or
    // viewWidth.
    this.right_drag_bar = this.left_drag_bar + width_drag_bar_origin;
  }

  public void setWidth_stroke_indicator(int width_stroke_indicator) {
    this.width_stroke_indicator = width_stroke_indicator;
    ring_paint.setStrokeWidth(width_stroke_indicator);
  }

  public MediaDragBar(Context context) {
    this(context, null);
  }

  /**
   * Paints are created before their setters run, since each setter writes into its paint. The
   * initial segment sits at left 0 with width width_drag_bar_min, because the minimum is set
   * before setWidth_drag_bar_origin reads it.
   */
  public MediaDragBar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    bar_paint = new Paint();
    bar_paint.setAntiAlias(true);
    setColor_bar(0x66000000);
    drag_bar_paint = new Paint();
    drag_bar_paint.setAntiAlias(true);
    setColor_Drag_bar(0xFF313131);

    ring_paint = new Paint();
    setWidth_stroke_indicator(scaleDp(2));
    ring_paint.setStyle(Paint.Style.STROKE);
    ring_paint.setAntiAlias(true);
    setColor_ring(0xFF797979);

    setHeight_bar(scaleDp(4));
    setWidth_drag_bar_min(scaleDp(50));
    setWidth_drag_bar_origin(width_drag_bar_min);
    setRadius_bar(scaleDp(3));
  }

  /**
   * Converts a design size to pixels through MathUtils.mapValue, passing the smaller screen
   * dimension in dp, 360 and the density; the result is truncated to int.
   */
  public int scaleDp(float v) {
    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
    int heightDisplay = dm.heightPixels;
    int widthDisplay = dm.widthPixels;
    float density = dm.density;
    float dpWidth = widthDisplay / density;
    float dpHeight = heightDisplay / density;
    return (int) MathUtils.mapValue(v, dpWidth > dpHeight ? dpHeight : dpWidth, 360, density, 0.5f);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int mode = MeasureSpec.getMode(heightMeasureSpec);
    // With an AT_MOST height spec, the height becomes scaleDp(30) and the width is taken from the
    // spec size; other modes keep the default measurement.
    if (mode == MeasureSpec.AT_MOST)
      setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), scaleDp(30));
    else
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public int centerY;
  public float top;
  public float bottom;

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    viewWidth = getWidth();
    // Centers the strip vertically; each half height is truncated to int, so a height_bar of 5
    // gives top centerY - 2 and bottom centerY + 2.
    centerY = (int) (getHeight() * 1.0f / 2);
    bottom = centerY + (int) (height_bar * 1.0f / 2);
    top = centerY - (int) (height_bar * 1.0f / 2);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawRoundRect(0, top, viewWidth, bottom,
      radius_bar, radius_bar, bar_paint);
    canvas.drawRoundRect(left_drag_bar, top, right_drag_bar, bottom,
      radius_bar, radius_bar, drag_bar_paint);

    // A stroked circle's outer edge lies radius + stroke/2 from its center, so these centers keep
    // each ring inside the segment, touching its end. Example: radius 6 and stroke 4 put the
    // center at left + 8.
    canvas.drawCircle(left_drag_bar + ringRadius + width_stroke_indicator * 1.0f / 2, centerY, ringRadius,
      ring_paint);
    canvas.drawCircle(right_drag_bar - ringRadius - width_stroke_indicator * 1.0f / 2, centerY, ringRadius,
      ring_paint);
  }

  public void setCallback(DragListener callback) {
    this.callback = callback;
  }
}
