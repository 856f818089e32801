// Stand-in for CropIwa's CropArea: the picture and the crop frame as fractions of one coordinate
// rect; applyCropTo cuts that part out of the full-size picture.
package com.steelkiwi.cropiwa.image;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class CropArea {

    private final RectF imageRect;
    private final RectF cropRect;

    public CropArea(RectF imageRect, RectF cropRect) {
        this.imageRect = imageRect;
        this.cropRect = cropRect;
    }

    public static RectF toRelativeRect(RectF coordinates, RectF rect) {
        return new RectF((rect.left - coordinates.left) / coordinates.width(), (rect.top - coordinates.top) / coordinates.height(),
                (rect.right - coordinates.left) / coordinates.width(), (rect.bottom - coordinates.top) / coordinates.height());
    }

    public Bitmap applyCropTo(Bitmap bitmap) {
        float w = bitmap.getWidth() / imageRect.width(), h = bitmap.getHeight() / imageRect.height();
        int left = Math.max(0, Math.round((cropRect.left - imageRect.left) * w));
        int top = Math.max(0, Math.round((cropRect.top - imageRect.top) * h));
        int width = Math.min(bitmap.getWidth() - left, Math.round(cropRect.width() * w));
        int height = Math.min(bitmap.getHeight() - top, Math.round(cropRect.height() * h));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
