/*
 * Draws a bitmap with a drop shadow cut from the bitmap's own alpha channel. The constructor reads
 * the styled attributes, decodes the image and builds three paints; onLayout then fits the image
 * inside the padding with its aspect ratio kept and centres it in contentRect; onDraw paints the
 * blurred shadow from alphaBitmap and then the image, shifted up and left. bitmap and alphaBitmap
 * are recycled when the view is detached and decoded again when it is attached, so the two fields
 * are set and cleared together.
 */
package com.cy.androidview.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.cy.androidview.R;

import utils.BitmapDecoder;
import com.cy.router.utils.ScreenUtils;

public class ImageViewShadow extends View {
    public Bitmap bitmap;
    public Bitmap alphaBitmap;
    public Paint bitmapPaint;
    public Paint colorFilterPaint;
    public Paint shadowPaint;

    public int viewWidth;
    public int viewHeight;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;
    public Rect contentRect;

    public int imageResId;

    public int colorFilter;
    public int shadowColor;
    public int shadowOffset = 0;
    public int maskType = 1;
    public int blurRadius = 1;

    public ImageViewShadow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A software layer is used so that the BlurMaskFilter on shadowPaint is applied; mask
        // filters are not drawn on hardware layers in older Android versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageViewShadow);
        imageResId = ta.getResourceId(R.styleable.ImageViewShadow_cy_src, -1);

        colorFilter = ta.getColor(R.styleable.ImageViewShadow_cy_color_filter, Color.WHITE);
        shadowColor = ta.getColor(R.styleable.ImageViewShadow_cy_color_shadow, 0xFF616161);

        shadowOffset = ScreenUtils.dpToPx(context, 0.4F);
        shadowOffset = ta.getDimensionPixelSize(R.styleable.ImageViewShadow_cy_shadow_limit, shadowOffset);
        // Keeps the radius at least 1 pixel, so an attribute value of 0 or below becomes 1.
        blurRadius = Math.max(blurRadius, ta.getDimensionPixelSize(R.styleable.ImageViewShadow_cy_blur_radius, blurRadius));
        maskType = ta.getInt(R.styleable.ImageViewShadow_cy_mask_type, maskType);
        ta.recycle();

        bitmap = BitmapDecoder.decode(getContext(), imageResId, 4000000);
        if (bitmap != null) {
            alphaBitmap = bitmap.extractAlpha();
        }

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        colorFilterPaint = new Paint();
        colorFilterPaint.setAntiAlias(true);
        // White works as the "no tint" value, so colorFilterPaint only gets a colour for any other
        // value.
        if (colorFilter != Color.WHITE) {
            colorFilterPaint.setColor(colorFilter);
        }

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);
        // A maskType outside 0 to 3 leaves shadowPaint without a mask filter, so the shadow is a
        // sharp copy of the image's shape.
        switch (maskType) {
            case 0:
                shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                break;
            case 1:
                shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
                break;
            case 2:
                shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER));
                break;
            case 3:
                shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.INNER));
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A null bitmap here usually means onDetachedFromWindow recycled it, so the image is
        // decoded again and layout is requested to rebuild contentRect.
        if (bitmap == null) {
            bitmap = BitmapDecoder.decode(getContext(), imageResId, 4000000);
            if (bitmap != null) {
                alphaBitmap = bitmap.extractAlpha();
                requestLayout();
                invalidate();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
        if (alphaBitmap != null) {
            alphaBitmap.recycle();
        }
        alphaBitmap = null;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        viewWidth = getWidth();
        viewHeight = getHeight();

        // With no bitmap, contentRect keeps its earlier value, or null, and onDraw then skips
        // drawing.
        if (bitmap == null) {
            return;
        }

        int layoutW = viewWidth - getPaddingLeft() - getPaddingRight();
        int layoutH = viewHeight - getPaddingTop() - getPaddingBottom();

        // Compares height-to-width ratios: a padded area of 200x100 gives 0.5, and a 100x100
        // bitmap gives 1.0. Since 0.5 < 1.0 the height is the limit, so showH = 100 and showW =
        // 100, and contentLeft = (200 - 100) * 0.5 + paddingLeft = 50 + paddingLeft.
        float hw_view = 1.0F * layoutH / layoutW;
        float hw_src = 1.0F * bitmap.getHeight() / bitmap.getWidth();
        int showW;
        int showH;
        if (hw_view < hw_src) {
            showW = (int) (layoutH / hw_src);
            showH = layoutH;
        } else {
            showW = layoutW;
            showH = (int) (layoutW * 1.0F * hw_src);
        }
        contentLeft = (int) ((layoutW - showW) * 0.5F + getPaddingLeft());
        contentTop = (int) ((layoutH - showH) * 0.5F + getPaddingTop());
        contentRight = contentLeft + showW;
        contentBottom = contentTop + showH;

        contentRect = new Rect(contentLeft, contentTop, contentRight, contentBottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap == null || contentRect == null) {
            return;
        }

        // shadow first, then the image shifted up-left by the shadow offset
        canvas.drawBitmap(alphaBitmap, null, contentRect, shadowPaint);
        // The shadow stays at contentRect and the image moves up and left by shadowOffset, so the
        // shadow shows below and to the right of the image.
        canvas.translate(-shadowOffset, -shadowOffset);

        if (colorFilter != Color.WHITE) {
            // An alpha-only bitmap is drawn in the paint's colour, so the image's shape is filled
            // with the tint colour.
            canvas.drawBitmap(alphaBitmap, null, contentRect, colorFilterPaint);
        } else {
            canvas.drawBitmap(bitmap, null, contentRect, bitmapPaint);
        }
    }

    public void setColorFilter(int color) {
        this.colorFilter = color;
        // Passing white switches onDraw back to drawing the original bitmap; the paint's colour is
        // left as it was.
        if (colorFilter != Color.WHITE) {
            colorFilterPaint.setColor(colorFilter);
        }
        invalidate();
    }

    public void setImageBitmap(Bitmap bmp) {
        // Setting imageResId to -1 records that the image no longer comes from a resource.
        this.imageResId = -1;
        this.bitmap = bmp;
        if (bitmap != null) {
            alphaBitmap = bitmap.extractAlpha();
        }
        requestLayout();
        invalidate();
    }

    public void setImageResource(@DrawableRes int resId) {
        this.imageResId = resId;

        bitmap = BitmapDecoder.decode(getContext(), this.imageResId, 4000000);
        if (bitmap != null) {
            alphaBitmap = bitmap.extractAlpha();
        }
        requestLayout();
        invalidate();
    }

}
