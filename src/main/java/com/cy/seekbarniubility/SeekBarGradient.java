/*
 * Seek bar whose whole track is a horizontal linear gradient, with only the indicator drawn on top
 * and no separate progress fill. onLayout rebuilds the shader from the colors, positions and tile
 * mode after SeekBarSimple has computed the bar edges. setGradient stores the new values and
 * requests layout so that the rebuild happens. Its own listener type gets the start, change and
 * stop calls right after the base class has told the base listener.
 */
package com.cy.seekbarniubility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 渐变色条的拖动条:条本身是渐变色,不另画进度。改了渐变字段后requestLayout生效
 */
public class SeekBarGradient extends SeekBarSimple {
    /**
     * Defaults to two colors read from cy_color_start and cy_color_end.
     */
    public int[] gradientColors;
    /**
     * Null spreads the colors evenly across the bar; when set, LinearGradient requires it to be
     * the same length as gradientColors.
     */
    public float[] gradientPositions;
    public Shader.TileMode tileMode = Shader.TileMode.CLAMP;
    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Separate from the base class's private listener, because the callbacks carry this subclass
     * type.
     */
    private OnSeekBarChangeListener onSeekBarChangeListener;

    public SeekBarGradient(Context context) {
        this(context, null);
    }

    public SeekBarGradient(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SeekBarGradient);
        gradientColors = new int[]{ta.getColor(R.styleable.SeekBarGradient_cy_color_start, 0xFF000000),
                ta.getColor(R.styleable.SeekBarGradient_cy_color_end, 0xFFFFFFFF)};
        // Overrides the indicator color the base constructor has already set.
        indicatorPaint.setColor(ta.getColor(R.styleable.SeekBarGradient_color_indicator, 0xFFFFFFFF));
        ta.recycle();
    }

    public interface OnSeekBarChangeListener {
        default void onStartTrackingTouch(SeekBarGradient seekBar, int progress) {
        }

        default void onProgressChanged(SeekBarGradient seekBar, int progress) {
        }

        default void onStopTrackingTouch(SeekBarGradient seekBar, int progress) {
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.onSeekBarChangeListener = listener;
    }

    /**
     * Stores the arrays themselves, so later edits to them show up at the next layout.
     */
    public void setGradient(int[] colors, float[] positions, Shader.TileMode tileMode) {
        this.gradientColors = colors;
        this.gradientPositions = positions;
        this.tileMode = tileMode;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Needs at least two colors and a positive bar width; otherwise the previous shader stays
        // in place, or no shader if none was ever set.
        if (gradientColors != null && gradientColors.length > 1 && barRight > barLeft)
            gradientPaint.setShader(new LinearGradient(barLeft, 0, barRight, 0, gradientColors, gradientPositions, tileMode));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips super.onDraw, so the base track and the drawBar progress fill are never painted
        // here.
        canvas.drawRoundRect(barLeft, barTop, barRight, barBottom, barRadius, barRadius, gradientPaint);
        drawIndicator(canvas);
    }

    @Override
    protected void dispatchStartTrackingTouch() {
        super.dispatchStartTrackingTouch();
        // The same progress value is passed that the base listener has just received.
        if (onSeekBarChangeListener != null) onSeekBarChangeListener.onStartTrackingTouch(this, progress);
    }

    @Override
    protected void dispatchProgressChanged() {
        super.dispatchProgressChanged();
        // Runs only from a drag that changed the value; setProgress reaches only the base
        // listener.
        if (onSeekBarChangeListener != null) onSeekBarChangeListener.onProgressChanged(this, progress);
    }

    @Override
    protected void dispatchStopTrackingTouch() {
        super.dispatchStopTrackingTouch();
        if (onSeekBarChangeListener != null) onSeekBarChangeListener.onStopTrackingTouch(this, progress);
    }
}
