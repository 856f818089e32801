/*
 * Horizontal seek bar drawn wholly in onDraw: a rounded track, a rounded fill from the left edge,
 * and a circle indicator at the progress point. onLayout insets the track by the touch-size
 * indicator radius, so the enlarged circle fits at both ends, then derives barOffset from
 * progress/max. A touch maps its x position to a progress value and reports start, change and stop
 * through dispatch methods that subclasses extend. Progress is clamped to 0..max wherever it is
 * set.
 */
package com.cy.seekbarniubility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 简单的拖动条:圆角条,进度,圆形指示器。进度0~100
 */
public class SeekBarSimple extends View {
    /**
     * The bar edges are assigned in onLayout and stay 0 until the first layout.
     */
    public float barLeft;
    public float barRight;
    public float barTop;
    public float barBottom;
    public float barRadius;
    /**
     * 进度在条上的长度
     */
    public float barOffset;
    public float barHeight;
    public float indicatorRadiusNormal;
    public float indicatorRadiusTouch;
    public Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * updateOffset divides by it and moveTo scales by it, so it must stay positive; changing it
     * does not re-clamp the current progress.
     */
    public int max = 100;
    protected int progress;
    /**
     * Selects the larger indicator radius while a finger is down.
     */
    protected boolean touching;
    private OnSeekBarChangeListener onSeekBarChangeListener;

    public SeekBarSimple(Context context) {
        this(context, null);
    }

    public SeekBarSimple(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SeekBarSimple);
        barPaint.setColor(ta.getColor(R.styleable.SeekBarSimple_color_bar, 0xFFDDDDDD));
        progressPaint.setColor(ta.getColor(R.styleable.SeekBarSimple_color_one, 0xFF0090FF));
        // Defaults to the progress color, so a plain bar shows a matching knob.
        indicatorPaint.setColor(ta.getColor(R.styleable.SeekBarSimple_color_indicator, progressPaint.getColor()));
        barHeight = ta.getDimension(R.styleable.SeekBarSimple_height_bar, 4 * density);
        // Half the bar height by default, which gives fully round ends.
        barRadius = ta.getDimension(R.styleable.SeekBarSimple_radius_bar, barHeight / 2);
        indicatorRadiusNormal = ta.getDimension(R.styleable.SeekBarSimple_radius_indicator_normal, 8 * density);
        indicatorRadiusTouch = ta.getDimension(R.styleable.SeekBarSimple_radius_indicator_touch, 10 * density);
        ta.recycle();
    }

    public interface OnSeekBarChangeListener {
        default void onStartTrackingTouch(SeekBarSimple seekBarSimple, int progress) {
        }

        default void onProgressChanged(SeekBarSimple seekBarSimple, int progress) {
        }

        default void onStopTrackingTouch(SeekBarSimple seekBarSimple, int progress) {
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.onSeekBarChangeListener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        moveProgress(progress);
        // A set progress is reported to this bar's listener too, so labels shown beside the bar
        // follow it (a gradient bar's own listener hears only the user's drag)
        if (onSeekBarChangeListener != null) onSeekBarChangeListener.onProgressChanged(this, this.progress);
    }

    private void moveProgress(int progress) {
        // Example with max 100: 150 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(max, progress));
        // Before the first layout barLeft and barRight are both 0, so the offset is 0 until
        // onLayout recomputes it.
        updateOffset();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for the touch-size circle plus vertical padding; for example, a 10 dp radius
        // at density 2 gives 40 px plus padding, which resolveSize then fits to the spec.
        int h = (int) (indicatorRadiusTouch * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Insetting by the touch radius keeps the enlarged indicator inside the view at progress 0
        // and at max.
        barLeft = getPaddingLeft() + indicatorRadiusTouch;
        barRight = getWidth() - getPaddingRight() - indicatorRadiusTouch;
        // Centre of the area inside the padding; the bar is centred vertically on it.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        barTop = centerY - barHeight / 2;
        barBottom = centerY + barHeight / 2;
        // The width may have changed, so the pixel offset for the current progress is recomputed.
        updateOffset();
    }

    private void updateOffset() {
        // Example: a bar width of 400 with progress 25 of 100 gives 100 px; Math.max stops a view
        // narrower than its insets from producing a negative offset.
        barOffset = Math.max(0, barRight - barLeft) * progress / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(barLeft, barTop, barRight, barBottom, barRadius, barRadius, barPaint);
        drawBar(canvas);
        drawIndicator(canvas);
    }

    /**
     * 画条上的内容,默认只画进度
     */
    public void drawBar(Canvas canvas) {
        drawProgress(canvas);
    }

    public void drawProgress(Canvas canvas) {
        // Skipped at 0, so no rounded sliver appears at the left edge.
        if (barOffset > 0)
            canvas.drawRoundRect(barLeft, barTop, barLeft + barOffset, barBottom, barRadius, barRadius, progressPaint);
    }

    public void drawIndicator(Canvas canvas) {
        canvas.drawCircle(barLeft + barOffset, (barTop + barBottom) / 2, touching ? indicatorRadiusTouch : indicatorRadiusNormal, indicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false and does not consume the gesture.
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Stops parents such as scrolling lists from taking over the drag while it is in
                // progress.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Start is reported before the first moveTo, so listeners see the value from
                // before the touch.
                dispatchStartTrackingTouch();
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                // Redraws the indicator at its normal radius now that touching is false.
                invalidate();
                dispatchStopTrackingTouch();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        float width = barRight - barLeft;
        if (width <= 0) return;
        // Example with width 400 and max 100: a touch 130 px past barLeft gives 130/400*100 =
        // 32.5, which rounds to 33; touches beyond either end clamp to 0 or max.
        int p = Math.round(Math.max(0, Math.min(width, x - barLeft)) / width * max);
        // An unchanged value still redraws, for example to show the larger radius on ACTION_DOWN,
        // but no change event is sent.
        if (p == progress) {
            invalidate();
            return;
        }
        moveProgress(p);
        // Sent after moveProgress, so listeners read the new value.
        dispatchProgressChanged();
    }

    /**
     * Subclasses override these three methods and call super to notify their own listeners after
     * this one.
     */
    protected void dispatchStartTrackingTouch() {
        if (onSeekBarChangeListener != null) onSeekBarChangeListener.onStartTrackingTouch(this, progress);
    }

    protected void dispatchProgressChanged() {
        if (onSeekBarChangeListener != null) onSeekBarChangeListener.onProgressChanged(this, progress);
    }

    protected void dispatchStopTrackingTouch() {
        if (onSeekBarChangeListener != null) onSeekBarChangeListener.onStopTrackingTouch(this, progress);
    }
}
