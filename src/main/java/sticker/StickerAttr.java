/*
 * Shared settings for the selection frame: a white stroke one density unit wide, a white fill for
 * handles, and a handle radius of 8 × density, so 24 px at density 3.
 */
package sticker;

import android.graphics.Paint;

/**
 * 画选中贴纸的边框和四角手柄用的画笔和尺寸
 */
public class StickerAttr {
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float handleRadius;

    public StickerAttr(float density) {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFFFFFFFF);
        handlePaint.setColor(0xFFFFFFFF);
        handleRadius = 8 * density;
    }
}
