// Stand-in for CropIwa's CropIwaShape: draws the crop frame and gives the mask for the saved crop.
package com.steelkiwi.cropiwa.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.steelkiwi.cropiwa.config.ConfigChangeListener;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

public abstract class CropIwaShape implements ConfigChangeListener {

    public CropIwaShape(CropIwaOverlayConfig config) {
        config.listeners.add(this);
    }

    public abstract void draw(Canvas canvas, RectF cropBounds, Paint paint);

    public abstract CropIwaShapeMask getMask();

    @Override
    public void onConfigChanged() {
    }
}
