/*
 * Extends SeekBarSimple to paint a set of stored bar ranges with the progress paint before the
 * normal progress drawing, so progress appears on top.
 */
package com.cy.seekbarniubility;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public class SeekBarCache extends SeekBarSimple {

    // Cached ranges on the bar: start x -> end x
    public Map<Float, Float> segments = new LinkedHashMap<>();

    public SeekBarCache(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap<>();
    }

    @Override
    public void drawBar(Canvas canvas) {
        for (Float minX : segments.keySet()) {
            Float maxX = segments.get(minX);
            // Ranges ending at or before barLeft + barOffset are skipped; the start is clamped to
            // barLeft, so with barLeft 10, range 0 to 40 draws from 10 to 40.
            if (maxX > barLeft + barOffset) {
                canvas.drawRoundRect(
                        Math.max(barLeft,minX) ,
                        barTop,
                        maxX ,
                        barBottom,
                        barRadius, barRadius, progressPaint);
            }
        }
        // Drawn last so progress covers the stored ranges.
        drawProgress(canvas);
    }
}
