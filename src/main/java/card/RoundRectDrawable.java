/*
 * Fills a rounded rectangle in one colour taken from a ColorStateList and reports the same shape
 * as its outline. When insetForPadding is set, both rectangles shrink from the bounds by the
 * shadow padding, optionally plus the corner term. updateBounds recomputes them after any change
 * to bounds, radius or padding settings.
 */
package card;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 圆角矩形背景,留出阴影的内边距(同AndroidX CardView的RoundRectDrawable)
 */
public class RoundRectDrawable extends Drawable {
    /**
     * 1 - COS_45, about 0.293, is how far the corner arc's 45-degree point sits inside the
     * rectangle per unit of radius.
     */
    private static final double COS_45 = Math.cos(Math.toRadians(45));
    private float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();
    private float padding;
    private boolean insetForPadding;
    private boolean insetForRadius = true;
    private ColorStateList background;

    public RoundRectDrawable(ColorStateList backgroundColor, float radius) {
        this.radius = radius;
        setColor(backgroundColor);
        // Bounds are still empty at this point; the real rectangles are set in onBoundsChange.
        updateBounds(null);
    }

    public void setColor(ColorStateList color) {
        // A null list becomes transparent colour 0, so background is never null after
        // construction.
        background = color == null ? ColorStateList.valueOf(0) : color;
        paint.setColor(background.getColorForState(getState(), background.getDefaultColor()));
        invalidateSelf();
    }

    public ColorStateList getColor() {
        return background;
    }

    public void setPadding(float padding, boolean insetForPadding, boolean insetForRadius) {
        // Returns early when nothing changed, avoiding a needless bounds update and redraw.
        if (padding == this.padding && this.insetForPadding == insetForPadding && this.insetForRadius == insetForRadius) return;
        this.padding = padding;
        this.insetForPadding = insetForPadding;
        this.insetForRadius = insetForRadius;
        updateBounds(null);
        invalidateSelf();
    }

    public float getPadding() {
        return padding;
    }

    public void setRadius(float radius) {
        if (radius == this.radius) return;
        this.radius = radius;
        updateBounds(null);
        invalidateSelf();
    }

    public float getRadius() {
        return radius;
    }

    static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // Vertical padding uses 1.5 times the shadow size and horizontal uses it unscaled; both
        // add the corner term only when asked.
        return addPaddingForCorners ? (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius) : maxShadowSize * 1.5f;
    }

    static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    private void updateBounds(Rect bounds) {
        if (bounds == null) bounds = getBounds();
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (insetForPadding) {
            float v = calculateVerticalPadding(padding, radius, insetForRadius);
            float h = calculateHorizontalPadding(padding, radius, insetForRadius);
            // Rounds the inset up to whole pixels and copies it into the float rectangle, so draw
            // and the outline use the same rectangle.
            boundsI.inset((int) Math.ceil(h), (int) Math.ceil(v));
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(boundsI, radius);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public boolean isStateful() {
        // Reports stateful when the colour list varies by state, so onStateChange gets called.
        return background.isStateful() || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        int color = background.getColorForState(stateSet, background.getDefaultColor());
        // Returns false when the colour for the new state matches the current one, reporting no
        // visible change.
        if (color == paint.getColor()) return false;
        paint.setColor(color);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        // Paint.setColor replaces the whole ARGB value, so the next setColor or state change
        // overwrites this alpha.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
