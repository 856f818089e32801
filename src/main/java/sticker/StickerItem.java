/*
 * Lays out a text sticker as lines (split on newlines, or one character per line when vertical)
 * and measures an unscaled box centred on the origin. A scale-then-translate matrix places that
 * box at (x, y). updateGeometry() rebuilds the box, the matrix and the four corner handle squares,
 * and draw() and getInvertMatrix() call it first, so both see the current text, paint, scale and
 * position. contains() hit-tests by mapping a canvas point back through the inverted matrix into
 * box space.
 */
package sticker;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.File;

/**
 * 文字贴纸:以(x, y)为中心,按scale缩放;vertical时每个字一行。
 * contentRect是未缩放的文字框(以中心为原点),四个角的手柄框是画布坐标
 */
public class StickerItem extends Sticker {
    public final int type;
    public String text;
    public float x;
    public float y;
    public float scale = 1f;
    public float lineSpace;
    public boolean vertical;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final RectF contentRect = new RectF();
    public final RectF leftTopRect = new RectF();
    public final RectF rightTopRect = new RectF();
    public final RectF leftBottomRect = new RectF();
    public final RectF rightBottomRect = new RectF();
    private final Matrix matrix = new Matrix();
    private final float density;

    public StickerItem(Context context, int type, String text) {
        this.type = type;
        this.text = text;
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(24 * density);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private String[] lines() {
        String t = text == null ? "" : text;
        if (vertical) {
            // Each char becomes its own line; empty text gives a zero-length array, which
            // getBaseHeight() still counts as one line.
            String[] chars = new String[t.length()];
            for (int i = 0; i < t.length(); i++) chars[i] = String.valueOf(t.charAt(i));
            return chars;
        }
        // The -1 limit keeps trailing empty strings, so "a\n" is two lines and the box grows by a
        // blank last line.
        return t.split("\n", -1);
    }

    private float lineHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // lineSpace is added to every line, the last one too, so the box height is n × (descent −
        // ascent + lineSpace).
        return fm.descent - fm.ascent + lineSpace;
    }

    /**
     * 未缩放时文字框的高度
     */
    public float getBaseHeight() {
        // Example: 3 lines, descent − ascent = 28 px and lineSpace 4 give 3 × 32 = 96 px; empty
        // text still yields one line height.
        return Math.max(1, lines().length) * lineHeight();
    }

    public float getBaseWidth() {
        float w = 0;
        // Width is the widest measured line, 0 when every line is empty.
        for (String line : lines()) w = Math.max(w, paint.measureText(line));
        return w;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * path为空时用系统字体
     */
    public void setTypeface(String path, int style) {
        // Falls back to Typeface.DEFAULT when the path is empty or the file does not exist; the
        // style is applied on top of either base.
        Typeface base = !TextUtils.isEmpty(path) && new File(path).exists() ? Typeface.createFromFile(path) : Typeface.DEFAULT;
        paint.setTypeface(Typeface.create(base, style));
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        paint.setShadowLayer(radius, dx, dy, color);
    }

    /**
     * 外发光半径,0为无
     */
    public void setShadowRadiusLight(float radius) {
        // SOLID keeps the glyphs opaque and blurs only outside them; radius 0 or less removes the
        // mask filter.
        paint.setMaskFilter(radius > 0 ? new BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID) : null);
    }

    private void updateGeometry(float handleRadius) {
        float w = getBaseWidth(), h = getBaseHeight();
        contentRect.set(-w / 2, -h / 2, w / 2, h / 2);
        matrix.reset();
        // Scale first, then translate: box point (px, py) maps to (px × scale + x, py × scale +
        // y), e.g. scale 2, x 100 takes left edge −50 to 0.
        matrix.postScale(scale, scale);
        matrix.postTranslate(x, y);
        // l, t, r, b are the scaled box edges in canvas coordinates; each handle is a square of
        // side 2 × handleRadius centred on a corner.
        float l = x - w * scale / 2, t = y - h * scale / 2, r = x + w * scale / 2, b = y + h * scale / 2;
        leftTopRect.set(l - handleRadius, t - handleRadius, l + handleRadius, t + handleRadius);
        rightTopRect.set(r - handleRadius, t - handleRadius, r + handleRadius, t + handleRadius);
        leftBottomRect.set(l - handleRadius, b - handleRadius, l + handleRadius, b + handleRadius);
        rightBottomRect.set(r - handleRadius, b - handleRadius, r + handleRadius, b + handleRadius);
    }

    /**
     * 画布坐标到贴纸自身坐标(contentRect所在)的矩阵
     */
    public Matrix getInvertMatrix() {
        // With no StickerAttr at hand it uses 8 × density, the same handle radius StickerAttr
        // sets.
        updateGeometry(8 * density);
        Matrix invert = new Matrix();
        // If the matrix cannot be inverted (scale 0), invert() leaves the new matrix as identity,
        // so points pass through unchanged.
        matrix.invert(invert);
        return invert;
    }

    /**
     * 画布上的点是否落在文字框内
     */
    public boolean contains(float px, float py) {
        float[] p = new float[2];
        getInvertMatrix().mapPoints(p, new float[]{px, py});
        // Example: x 200, y 300, scale 2, box 100 × 40; touch (280, 300) maps to (40, 0), inside
        // [−50, 50] × [−20, 20], so true.
        return contentRect.contains(p[0], p[1]);
    }

    @Override
    public void draw(Canvas canvas, StickerAttr attr) {
        // Geometry is refreshed before the visibility check, so handle rects stay current even for
        // a hidden sticker.
        updateGeometry(attr.handleRadius);
        if (!visible) return;
        canvas.save();
        canvas.concat(matrix);
        String[] lines = lines();
        float lh = lineHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float top = contentRect.top;
        for (int i = 0; i < lines.length; i++) {
            float baseline = top + i * lh - fm.ascent;
            float lx = paint.getTextAlign() == Paint.Align.LEFT ? contentRect.left
                    : paint.getTextAlign() == Paint.Align.RIGHT ? contentRect.right : 0;
            canvas.drawText(lines[i], lx, baseline, paint);
        }
        // Restored before the frame so the border and handles are drawn in canvas units, not
        // scaled with the text.
        canvas.restore();
        if (selected && !exportMode) {
            // The frame joins handle centres, i.e. the scaled box corners; only the top-left and
            // bottom-right handles are drawn.
            canvas.drawRect(leftTopRect.centerX(), leftTopRect.centerY(), rightBottomRect.centerX(), rightBottomRect.centerY(), attr.borderPaint);
            canvas.drawCircle(leftTopRect.centerX(), leftTopRect.centerY(), attr.handleRadius, attr.handlePaint);
            canvas.drawCircle(rightBottomRect.centerX(), rightBottomRect.centerY(), attr.handleRadius, attr.handlePaint);
        }
    }
}
