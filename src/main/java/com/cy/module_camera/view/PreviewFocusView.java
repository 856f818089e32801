/*
 * Draws a tap-to-focus box over a camera preview and reports where the user tapped. A tap that
 * ends in ACTION_UP stores the point, plays a short scale animation, schedules a FocusResetTask
 * five seconds later and passes the raw point plus the view size to the FocusPointCallback. onDraw
 * then clamps the stored point so the box fits inside the view and strokes four rounded corner
 * brackets, scaled by zoomScale about the box centre. A second finger clears the box and
 * suppresses focusing for the gesture's next ACTION_UP. When a StickerView is attached, a down
 * press that misses every sticker is consumed here, while one that hits a sticker falls through to
 * the base View handling.
 */
package com.cy.module_camera.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import focus.FocusResetTask;
import focus.ZoomAnimationListener;
import com.cy.router.utils.ScreenUtils;
import sticker.StickerItem;

import com.cy.androidview.sticker.StickerView;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class PreviewFocusView extends View {

    /**
     * Receives the raw press position on every ACTION_DOWN and, after a completed tap, the raw tap
     * point together with the last laid-out width and height so the receiver can turn it into
     * relative coordinates.
     */
    public interface FocusPointCallback {
        void onTouchDown(float x, float y);
        void focusPoint(float x, float y, float viewWidth, float viewHeight);
    }

    public Paint textPaint, strokePaint;
    public int widthFocus;

    //focus
    public float touchX = -1, touchY = -1;
    public float rectLeft, rectTop, rectRight, rectBottom, halfWidth;
    public float cornerLength, cornerRadius, cornerLengthShort;
    public Path focusPath;

    public int viewWidth, viewHeight;
    public boolean canFocus = true;
    public FocusPointCallback focusCallback;
    public StickerView stickerView;

    public Timer resetTimer;
    public TimerTask resetTask;
    public Handler handler;

    /**
     * Scale applied to the drawn box about its centre; 1.0 draws it at its set width.
     */
    public float zoomScale = 1.0f;
    //end focus

    public PreviewFocusView(@NonNull Context context) {
        // Delegates so the paints, default sizes, path and handler are set up the same way in both
        // constructors.
        this(context, null);
    }

    public PreviewFocusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //paint text
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtils.dpToPx(getContext(), 12));

        //paint focus
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setShadowLayer(ScreenUtils.dpToPx(context, 0.5f), ScreenUtils.dpToPx(context, 0.5f), ScreenUtils.dpToPx(context, 0.5f), 0xffb1b1b1);

        // Defaults are a 1dp stroke, an 80dp box and a 16dp corner length, all converted to
        // pixels.
        setWidthPaint(ScreenUtils.dpToPx(context, 1.0f));
        setWidth_focus(ScreenUtils.dpToPx(context, 80));
        setLength_corner((ScreenUtils.dpToPx(context, 16)));

        focusPath = new Path();
        // The Handler binds to the looper of the thread that constructs the view.
        handler = new Handler();
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The cached size is still 0 before the first layout, so the callback and the clamping in
        // onDraw rely on it being set here.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        float sqrt = (float) Math.sqrt(x * x + y * y);
        return sqrt;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                if (focusCallback != null){
                    focusCallback.onTouchDown(event.getX(), event.getY());
                }

                // With no sticker view attached, every press is consumed here.
                if (stickerView == null) {
                    return true;
                }
                boolean isKeep = false;
                float x = event.getX();
                float y = event.getY();
                // Walks from the last sticker in the list to the first and stops at the first hit.
                for (int i = stickerView.stickerList.size() - 1; i >= 0; i--) {
                    StickerItem item = stickerView.stickerList.get(i);
                    //rect ban ngoai
                    if (item.leftTopRect.contains(x, y) || item.rightTopRect.contains(x, y)
                            || item.leftBottomRect.contains(x, y) || item.rightBottomRect.contains(x, y)) {
                        isKeep = true;
                        break;
                    }
                    float[] point = new float[2];
                    //map the touch point into the sticker's own coordinates
                    Matrix imageMatrix = item.getInvertMatrix();
                    imageMatrix.mapPoints(point, new float[]{x, y});
                    if (item.contentRect.contains(point[0], point[1])) {
                        isKeep = true;
                        break;
                    }
                }

                // A miss returns true so the gesture stays with this view; a hit breaks out to the
                // base View result at the end.
                if (!isKeep) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // This ACTION_UP ends a gesture that had a second finger, so the flag is reset and
                // no focus is reported.
                if (!canFocus){
                    canFocus = true;
                    return super.onTouchEvent(event);
                }
                touchX = event.getX();
                touchY = event.getY();

                // Cancels the pending reset from an earlier tap so that only the latest tap's task
                // stays scheduled.
                if (resetTask != null) {
                    resetTask.cancel();
                }
                if (resetTimer != null) {
                    resetTimer.cancel();
                }
                // Scale values run from 1.1 down to 0.95 and settle at 1.0 over 300 ms; the
                // listener is handed this view.
                ValueAnimator animator = ValueAnimator.ofFloat(1.1f, 0.95f, 1.0f);
                animator.addUpdateListener(new ZoomAnimationListener(this));
                animator.setDuration(300);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
                resetTimer = new Timer();
                resetTask = new FocusResetTask(this);
                // Timer runs its tasks on its own background thread, not the UI thread.
                resetTimer.schedule(resetTask, 5000);

                if (focusCallback != null) {
                    // Passes the unclamped tap point, which can lie closer to an edge than the
                    // drawn box centre.
                    focusCallback.focusPoint(touchX, touchY, viewWidth, viewHeight);

                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Clears the box and sets canFocus to false, so the next ACTION_UP only resets
                // canFocus and does not focus.
                clearFocus();
                canFocus = false;
                spacing(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() != 2) {
                    break;
                }
                spacing(event);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setZoom(float zoom) {
        new DecimalFormat("0.0").format(zoom);
        invalidate();
    }

    @Override
    public void clearFocus() {
        // A value of -1 makes onDraw skip drawing the box.
        touchX = -1;
        touchY = -1;
        invalidate();
    }

    public void setCallbackOnFocusPoint(FocusPointCallback focusCallback) {
        this.focusCallback = focusCallback;
    }

    public void setLength_corner(int length_corner) {
        // Example: 14 gives a short length of 2, a radius of 4 and a full length of 16. The arc
        // oval is cornerRadius wide, so its radius equals cornerLengthShort, and each bracket's
        // straight line meets its arc exactly.
        this.cornerLengthShort = (float) length_corner * 1 / 7;
        this.cornerRadius = 2 * cornerLengthShort;
        this.cornerLength = length_corner + cornerLengthShort;
    }

    public void setStickerView(StickerView stickerView) {
        this.stickerView = stickerView;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a scheduled reset so it cannot run after the view is detached.
        if (resetTask != null){
            resetTask.cancel();
        }
        if (resetTimer != null){
            resetTimer.cancel();
        }

    }

    public int getWidth_focus() {
        return widthFocus;
    }

    public void setWidth_focus(int width_focus) {
        this.widthFocus = width_focus;
        // Half the box width is both the distance from the centre to each edge and the clamping
        // margin used in onDraw.
        this.halfWidth = 1f * width_focus / 2;
    }

    public void setWidthPaint(int width) {
        strokePaint.setStrokeWidth(width);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The path is cleared on every draw, so nothing is stroked while touchX or touchY is
        // negative.
        focusPath.reset();

        if (touchX < 0 || touchY < 0) return;

        // Keeps the centre at least halfWidth from each edge. Example: in a 200px wide view with
        // halfWidth 40, a tap at x=10 becomes 40 and one at x=190 becomes 160.
        touchX = Math.min(viewWidth - halfWidth, Math.max(halfWidth, touchX));
        touchY = Math.min(viewHeight - halfWidth, Math.max(halfWidth, touchY));

        rectLeft = touchX - halfWidth;
        rectRight = touchX + halfWidth;
        rectTop = touchY - halfWidth;
        rectBottom = touchY + halfWidth;

        // Each corner goes from the full corner length along one edge to the start of a quarter
        // arc, then to the full length along the other edge. The arcs sweep clockwise, starting at
        // 180, 270, 0 and 90 degrees.
        focusPath.moveTo(rectLeft, rectTop + cornerLength);
        focusPath.lineTo(rectLeft, rectTop + cornerLengthShort);
        focusPath.arcTo(rectLeft, rectTop, rectLeft + cornerRadius, rectTop + cornerRadius,
                180f, 90f, true);
        focusPath.lineTo(rectLeft + cornerLength, rectTop);

        focusPath.moveTo(rectRight - cornerLength, rectTop);
        focusPath.lineTo(rectRight - cornerLengthShort, rectTop);
        focusPath.arcTo(rectRight - cornerRadius, rectTop, rectRight, rectTop + cornerRadius,
                270, 90f, true);
        focusPath.lineTo(rectRight, rectTop + cornerLength);

        focusPath.moveTo(rectRight, rectBottom - cornerLength);
        focusPath.lineTo(rectRight, rectBottom - cornerLengthShort);
        focusPath.arcTo(rectRight - cornerRadius, rectBottom - cornerRadius, rectRight, rectBottom,
                0f, 90f, true);
        focusPath.lineTo(rectRight - cornerLength, rectBottom);

        focusPath.moveTo(rectLeft + cornerLength, rectBottom);
        focusPath.lineTo(rectLeft + cornerLengthShort, rectBottom);
        focusPath.arcTo(rectLeft, rectBottom - cornerRadius, rectLeft + cornerRadius, rectBottom,
                90f, 90f, true);
        focusPath.lineTo(rectLeft, rectBottom - cornerLength);
        canvas.save();
        // Scales about the box centre, because rectLeft plus halfWidth equals touchX.
        canvas.scale(zoomScale, zoomScale, rectLeft + halfWidth, rectTop + halfWidth);
        canvas.drawPath(focusPath, strokePaint);
        canvas.restore();

    }

}
