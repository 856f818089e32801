// Stand-in for CropIwa's CropIwaOverlayView: the crop frame (cropRect), the middle of the picture at
// the configured aspect ratio, drawn in the shape of the config.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.steelkiwi.cropiwa.config.ConfigChangeListener;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

public class CropIwaOverlayView extends View implements ConfigChangeListener {

    public RectF cropRect = new RectF();
    private final CropIwaImageView imageView;
    private final CropIwaOverlayConfig config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropIwaOverlayView(Context context, CropIwaImageView imageView, CropIwaOverlayConfig config) {
        super(context);
        this.imageView = imageView;
        this.config = config;
        config.listeners.add(this);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void onConfigChanged() {
        imageView.updateImageBounds();
        RectF image = imageView.realImageBounds;
        float w = image.width() * 0.8f, h = image.height() * 0.8f;
        if (config.aspectRatio != null && config.aspectRatio.getHeight() > 0) {
            float ratio = config.aspectRatio.getRatio();
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        cropRect.set(image.centerX() - w / 2, image.centerY() - h / 2, image.centerX() + w / 2, image.centerY() + h / 2);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        onConfigChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (config.cropShape != null) config.cropShape.draw(canvas, cropRect, paint);
    }
}
