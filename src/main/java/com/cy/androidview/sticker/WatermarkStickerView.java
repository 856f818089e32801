/*
 * Adds, on top of the sticker layer, a block of up to four text lines at the bottom left: app
 * name, product text, custom text and, when showTime is set, the current time. onDraw draws the
 * stickers first, then drawWatermark. The text size comes from a 14 dp base times a scale, and the
 * typeface can be loaded from a font file.
 */
package com.cy.androidview.sticker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 贴纸层加水印:左下角按行画应用名,机型文字,自定义文字和拍摄时间,空行不画
 */
public class WatermarkStickerView extends StickerView {
    public String appNameText = "";
    public String productText = "";
    public String textContent = "";
    public boolean showTime;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public float marginX;
    public float marginY;
    private float baseTextSize;

    public WatermarkStickerView(Context context) {
        this(context, null);
    }

    public WatermarkStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The base size is 14 dp in pixels, e.g. 42 px at density 3.
        baseTextSize = 14 * density;
        paint.setTextSize(baseTextSize);
        paint.setColor(0xFFFFFFFF);
        // Both margins are 16 dp from the left and bottom edges, e.g. 32 px at density 2.
        marginX = getMargin_x();
        marginY = getMargin_y();
    }

    public String getText_appName_default() {
        ApplicationInfo info = getContext().getApplicationInfo();
        return String.valueOf(getContext().getPackageManager().getApplicationLabel(info));
    }

    public String getText_product_default() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public float getMargin_x() {
        return 16 * getResources().getDisplayMetrics().density;
    }

    public float getMargin_y() {
        return 16 * getResources().getDisplayMetrics().density;
    }

    /**
     * path为空时用系统字体
     */
    public void setTypeface(String path, int style) {
        // Uses the default typeface when path is empty or the file does not exist. Typeface.create
        // then applies the style, e.g. Typeface.BOLD, on top of it.
        Typeface base = !TextUtils.isEmpty(path) && new File(path).exists() ? Typeface.createFromFile(path) : Typeface.DEFAULT;
        paint.setTypeface(Typeface.create(base, style));
    }

    public void setScale(float scale) {
        // The scale applies to the base size, not the current size, so calls do not add up. For
        // example, scale 1.5 at density 2 gives 28 × 1.5 = 42 px. The new size shows on the next
        // draw.
        paint.setTextSize(baseTextSize * scale);
    }

    /**
     * 重画水印(时间取重画时的)
     */
    public void refresh() {
        invalidate();
    }

    public boolean isWatermarkShown() {
        // True exactly when drawWatermark would draw at least one line.
        return !TextUtils.isEmpty(appNameText) || !TextUtils.isEmpty(productText) || !TextUtils.isEmpty(textContent) || showTime;
    }

    public void drawWatermark(Canvas canvas) {
        List<String> lines = new ArrayList<>();
        if (!TextUtils.isEmpty(appNameText)) lines.add(appNameText);
        if (!TextUtils.isEmpty(productText)) lines.add(productText);
        if (!TextUtils.isEmpty(textContent)) lines.add(textContent);
        // The time is formatted in the default locale from the clock at each draw.
        if (showTime) lines.add(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent − ascent is the full line height.
        float lineHeight = fm.descent - fm.ascent;
        // Puts the last line's descent marginY above the bottom edge.
        float baseline = getHeight() - marginY - fm.descent;
        // Draws from the last line upward. With the app name and the time shown, the time sits at
        // the bottom and the app name one line above it.
        for (int i = lines.size() - 1; i >= 0; i--) {
            canvas.drawText(lines.get(i), marginX, baseline, paint);
            baseline -= lineHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWatermark(canvas);
    }
}
