// Stand-in for CropIwa's CropIwaOverlayView: the crop frame (cropRect), at first the middle of the
// picture at the configured aspect ratio, drawn in the shape of the config. Dragging a corner
// resizes it, dragging inside moves it; it stays on the picture.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.steelkiwi.cropiwa.config.ConfigChangeListener;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;

/**
 * The frame is reset on every layout and config change to the middle 80% of the picture, trimmed
 * to the ratio (a 400×200 picture at 1:1 gives 160×160); a touch within 60 px of a corner drags
 * it, else moves the frame, and corner drags keep sides at least 60 px, unlike CropIwa's
 * configurable minimum.
 */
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

    private float lastX, lastY;
    private int corner = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                    {cropRect.left, cropRect.bottom}, {cropRect.right, cropRect.bottom}};
            corner = -1;
            for (int i = 0; i < 4; i++) {
                if (Math.hypot(x - corners[i][0], y - corners[i][1]) < 60) corner = i;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            RectF image = imageView.realImageBounds;
            float dx = x - lastX, dy = y - lastY;
            if (corner < 0) {
                dx = Math.max(image.left - cropRect.left, Math.min(image.right - cropRect.right, dx));
                dy = Math.max(image.top - cropRect.top, Math.min(image.bottom - cropRect.bottom, dy));
                cropRect.offset(dx, dy);
            } else {
                if (corner % 2 == 0) cropRect.left = Math.max(image.left, Math.min(cropRect.right - 60, x));
                else cropRect.right = Math.min(image.right, Math.max(cropRect.left + 60, x));
                if (corner < 2) cropRect.top = Math.max(image.top, Math.min(cropRect.bottom - 60, y));
                else cropRect.bottom = Math.min(image.bottom, Math.max(cropRect.top + 60, y));
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (config.cropShape != null) config.cropShape.draw(canvas, cropRect, paint);
    }
}
