/*
 * Draws a translucent black cover over the top part of the view, sized to the part of a 0–100
 * progress value that is not yet done. setProgress clamps the value and redraws.
 */
package com.cy.androidview.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 竖直方向的进度遮罩:进度0~100,未完成的上部盖一层半透明黑色
 */
public class VCutProgressView extends View {
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VCutProgressView(Context context) {
        this(context, null);
    }

    public VCutProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 0x99 is 153 out of 255, about 60% opaque.
        paint.setColor(0x99000000);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cover height is height × (100 − progress) / 100. With a height of 200 and progress
        // 30, rows 0 to 140 are covered; at 100 the rectangle is empty.
        canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - progress) / 100f, paint);
    }
}
