/*
 * Gives a FrameLayout card behaviour: a rounded background drawable, elevation, shadow-aware
 * padding that insets the children, and a height/width ratio enforced in onMeasure. The
 * constructor parses AttrsCard into contentPadding, the two flags and the color, radius and
 * elevations. It then calls the shared CARD_IMPL once with this view's cardDelegate. From then on
 * CARD_IMPL works on the view only through that delegate, which sets the background and reports
 * shadow insets. The setPadding and setPaddingRelative overrides are empty, so in this class the
 * child inset comes only from setShadowPadding.
 */
package com.cy.androidview.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.cy.androidview.R;

import com.cy.router.utils.ScreenUtils;

import card.CardViewImpl;
import card.CardDelegate;
import card.RoundRectDrawable;
import ratio.RectangleRatioHelper;

public class FrameLayoutCard extends FrameLayout {

    public static final int[] COLOR_BACKGROUND_ATTR = new int[]{android.R.attr.colorBackground};

    /**
     * A single static instance shared by every FrameLayoutCard; each call passes this view's
     * cardDelegate to name the card it works on.
     */
    public static final CardViewImpl CARD_IMPL = new CardViewImpl();

    /**
     * The delegate reads this flag and preventCornerOverlap through the getters. Writing the
     * public fields directly skips the change notices that the setters send to CARD_IMPL.
     */
    public boolean useCompatPadding = true;
    public boolean preventCornerOverlap = true;
    /**
     * contentPadding is the inner padding parsed from attributes, and shadowPadding holds the last
     * insets from setShadowPadding. Their sum becomes the layout's padding.
     */
    public final Rect contentPadding = new Rect();
    public final Rect shadowPadding = new Rect();

    public RectangleRatioHelper rectangleRatio;

    /**
     * The only channel CARD_IMPL has back into this layout. Being a field initializer, it is ready
     * before the constructor body hands it to CARD_IMPL.initialize.
     */
    public final CardDelegate cardDelegate = new CardDelegate() {
        public Drawable cardBackground;

        @Override
        public void setCardBackground(Drawable drawable) {
            this.cardBackground = drawable;
            // Stores the drawable for getCardBackground and also installs it as the view
            // background, replacing whatever was there.
            setBackgroundDrawable(drawable);
        }

        @Override
        public Drawable getCardBackground() {
            return cardBackground;
        }

        @Override
        public boolean getUseCompatPadding() {
            return FrameLayoutCard.this.getUseCompatPadding();
        }

        @Override
        public boolean getPreventCornerOverlap() {
            return FrameLayoutCard.this.getPreventCornerOverlap();
        }

        @Override
        public void setShadowPadding(int left, int top, int right, int bottom) {
            shadowPadding.set(left, top, right, bottom);
            // Calls around the empty setPadding override. For example, shadow insets of 5 left and
            // right and 2 top and bottom, with contentPadding 8, pad the children by 13, 10, 13,
            // 10.
            invokeSuperSetPadding(FrameLayoutCard.this, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
        }

        @Override
        public View getCardView() {
            return FrameLayoutCard.this;
        }
    };

    public FrameLayoutCard(@NonNull Context context) {
        this(context, null);
    }

    public FrameLayoutCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AttrsCard);

        // The helper takes the TypedArray while it is still open and is initialised before
        // a.recycle() below.
        rectangleRatio = new RectangleRatioHelper(this, a);
        rectangleRatio.init(R.styleable.AttrsCard_cy_heightWidthRatio, 0);

        ColorStateList backgroundColor;
        if (a.hasValue(R.styleable.AttrsCard_cy_cardBackgroundColor)) {
            backgroundColor = a.getColorStateList(R.styleable.AttrsCard_cy_cardBackgroundColor);
        } else {
            // There isn't one set, so we'll compute one based on the theme
            TypedArray aa = getContext().obtainStyledAttributes(COLOR_BACKGROUND_ATTR);
            // With no theme colorBackground the fallback is 0, whose HSV value is 0, so the dark
            // card color is picked.
            int themeColorBackground = aa.getColor(0, 0);
            aa.recycle();
            // If the theme colorBackground is light, use our own light color, otherwise dark
            float[] hsv = new float[3];
            Color.colorToHSV(themeColorBackground, hsv);
            // hsv[2] is value in 0..1. A pale theme background such as white (1.0) selects the
            // light color, while anything at or below 0.5, such as black (0), selects the dark
            // one.
            backgroundColor = ColorStateList.valueOf(hsv[2] > 0.5f ? getResources().getColor(R.color.cardview_light_background)
                    : getResources().getColor(R.color.cardview_dark_background));
        }

        // When an attribute is missing, radius, elevation and max elevation each become 2dp in
        // pixels.
        float radius = a.getDimension(R.styleable.AttrsCard_cy_cardCornerRadius, ScreenUtils.dpToPx(context, 2));
        float elevation = a.getDimension(R.styleable.AttrsCard_cy_cardElevation, ScreenUtils.dpToPx(context, 2));
        float maxElevation = a.getDimension(R.styleable.AttrsCard_cy_cardMaxElevation, ScreenUtils.dpToPx(context, 2));
        useCompatPadding = a.getBoolean(R.styleable.AttrsCard_cy_cardUseCompatPadding, true);
        preventCornerOverlap = a.getBoolean(R.styleable.AttrsCard_cy_cardPreventCornerOverlap, true);
        // Per-side values fall back to cy_contentPadding. For example, cy_contentPadding 6px and
        // cy_contentPaddingBottom 0 give 6, 6, 6 on left, top and right and 0 at the bottom.
        int defaultPadding = a.getDimensionPixelSize(R.styleable.AttrsCard_cy_contentPadding, 0);
        contentPadding.left = a.getDimensionPixelSize(R.styleable.AttrsCard_cy_contentPaddingLeft, defaultPadding);
        contentPadding.top = a.getDimensionPixelSize(R.styleable.AttrsCard_cy_contentPaddingTop, defaultPadding);
        contentPadding.right = a.getDimensionPixelSize(R.styleable.AttrsCard_cy_contentPaddingRight, defaultPadding);
        contentPadding.bottom = a.getDimensionPixelSize(R.styleable.AttrsCard_cy_contentPaddingBottom, defaultPadding);
        // Keeps maxElevation no smaller than elevation. For example, elevation 4dp with a 3dp max
        // becomes 4dp for both.
        if (elevation > maxElevation) {
            maxElevation = elevation;
        }
        a.getDimensionPixelSize(R.styleable.AttrsCard_android_minWidth, 0);
        a.getDimensionPixelSize(R.styleable.AttrsCard_android_minHeight, 0);
        a.recycle();
        // Called only after the flags and contentPadding are final, because the delegate passes
        // them to CARD_IMPL when asked.
        CARD_IMPL.initialize(cardDelegate, backgroundColor, radius, elevation, maxElevation);
    }

    /**
     * Static entry the delegate uses to reach superSetPadding, avoiding this class's empty
     * setPadding.
     */
    public static void invokeSuperSetPadding(FrameLayoutCard _this, int left, int top, int right, int bottom) {
        _this.superSetPadding(left, top, right, bottom);
    }

    // Applies padding through the superclass, since this class ignores setPadding calls
    private void superSetPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    public @NonNull ColorStateList getCardBackgroundColor() {
        return CARD_IMPL.getBackgroundColor(cardDelegate);
    }

    public float getCardElevation() {
        return CARD_IMPL.getElevation(cardDelegate);
    }

    public @Px
    int getContentPaddingBottom() {
        return contentPadding.bottom;
    }

    public @Px
    int getContentPaddingLeft() {
        return contentPadding.left;
    }

    public @Px
    int getContentPaddingRight() {
        return contentPadding.right;
    }

    public @Px
    int getContentPaddingTop() {
        return contentPadding.top;
    }

    public float getMaxCardElevation() {
        return CARD_IMPL.getMaxElevation(cardDelegate);
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    public float getRadius() {
        return CARD_IMPL.getRadius(cardDelegate);
    }

    public RectangleRatioHelper getRectangleRatio() {
        return rectangleRatio;
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ratio helper returns a two-element array holding a width spec and a height spec, and
        // FrameLayout measures itself and its children with those.
        int[] widthHeight = rectangleRatio.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthHeight[0], widthHeight[1]);
    }

    /**
     * Wraps the int into a one-color list and routes it through CARD_IMPL. The ColorStateList
     * overload below instead sets the color on the RoundRectDrawable and invalidates it.
     */
    public void setCardBackgroundColor(@ColorInt int color) {
        CARD_IMPL.setBackgroundColor(cardDelegate, ColorStateList.valueOf(color));
    }

    public void setCardBackgroundColor(@Nullable ColorStateList color) {
        RoundRectDrawable roundRectDrawable = CARD_IMPL.getRoundRectDrawable(cardDelegate);
        roundRectDrawable.setColor(color);
        roundRectDrawable.invalidateSelf();
    }

    /**
     * Applies platform elevation straight to this view without going through CARD_IMPL, while
     * getCardElevation reads through CARD_IMPL.
     */
    public void setCardElevation(float radius) {
        cardDelegate.getCardView().setElevation(radius);
    }

    public void setMaxCardElevation(float radius) {
        CARD_IMPL.setMaxElevation(cardDelegate, radius);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        super.setMinimumHeight(minHeight);
    }

    @Override
    public void setMinimumWidth(int minWidth) {
        super.setMinimumWidth(minWidth);
    }

    /**
     * Empty so that callers cannot replace the shadow-plus-content inset of the children. Edits to
     * contentPadding appear only after the next setShadowPadding.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // 使用自己的
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // 使用自己的
    }

    /**
     * Acts only when the value changes. The field is written before notifying CARD_IMPL so that
     * the delegate's getter already reports the new value.
     */
    public void setPreventCornerOverlap(boolean b) {
        if (preventCornerOverlap != b) {
            preventCornerOverlap = b;
            CARD_IMPL.onPreventCornerOverlapChanged(cardDelegate);
        }
    }

    public void setRadius(float radius) {
        CARD_IMPL.setRadius(cardDelegate, radius);
    }

    /**
     * Same pattern as setPreventCornerOverlap: update the field first, then notify CARD_IMPL, and
     * skip repeated values.
     */
    public void setUseCompatPadding(boolean b) {
        if (useCompatPadding != b) {
            useCompatPadding = b;
            CARD_IMPL.onCompatPaddingChanged(cardDelegate);
        }
    }
}
