/*
 * Keeps a card's radius, colour and max elevation in a RoundRectDrawable set as the card
 * background, and uses the view's own elevation for the shadow. Every accessor except getElevation
 * casts the background back to RoundRectDrawable, so initialize must run first and the background
 * must stay that drawable. A change to max elevation or to either padding flag goes through
 * setMaxElevation, which updates the drawable's inset and then the shadow padding.
 */
package card;

import android.content.res.ColorStateList;
import android.view.View;

/**
 * 卡片的圆角背景,阴影(elevation)和内边距(同AndroidX CardView的API 21实现)
 */
public class CardViewImpl {

    public void initialize(CardDelegate cardView, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        cardView.setCardBackground(new RoundRectDrawable(backgroundColor, radius));
        View view = cardView.getCardView();
        // Clips children to the drawable's rounded outline.
        view.setClipToOutline(true);
        view.setElevation(elevation);
        // Runs after setCardBackground, because setMaxElevation reads the drawable back from the
        // card.
        setMaxElevation(cardView, maxElevation);
    }

    public void setRadius(CardDelegate cardView, float radius) {
        getRoundRectDrawable(cardView).setRadius(radius);
    }

    public void setMaxElevation(CardDelegate cardView, float maxElevation) {
        getRoundRectDrawable(cardView).setPadding(maxElevation, cardView.getUseCompatPadding(), cardView.getPreventCornerOverlap());
        updatePadding(cardView);
    }

    public float getMaxElevation(CardDelegate cardView) {
        return getRoundRectDrawable(cardView).getPadding();
    }

    public float getRadius(CardDelegate cardView) {
        return getRoundRectDrawable(cardView).getRadius();
    }

    public float getElevation(CardDelegate cardView) {
        return cardView.getCardView().getElevation();
    }

    private void updatePadding(CardDelegate cardView) {
        // Without compat padding the shadow takes no extra room, so all four sides get 0.
        if (!cardView.getUseCompatPadding()) {
            cardView.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float elevation = getMaxElevation(cardView);
        float radius = getRadius(cardView);
        // Rounds up to whole pixels. For example, max elevation 4, radius 8 and corner-overlap
        // prevention give ceil(4 + 2.34) = 7 horizontally and ceil(6 + 2.34) = 9 vertically.
        int h = (int) Math.ceil(RoundRectDrawable.calculateHorizontalPadding(elevation, radius, cardView.getPreventCornerOverlap()));
        int v = (int) Math.ceil(RoundRectDrawable.calculateVerticalPadding(elevation, radius, cardView.getPreventCornerOverlap()));
        cardView.setShadowPadding(h, v, h, v);
    }

    public void onCompatPaddingChanged(CardDelegate cardView) {
        // Re-applies the stored max elevation so the changed flag reaches both the drawable and
        // the padding.
        setMaxElevation(cardView, getMaxElevation(cardView));
    }

    public void onPreventCornerOverlapChanged(CardDelegate cardView) {
        setMaxElevation(cardView, getMaxElevation(cardView));
    }

    public void setBackgroundColor(CardDelegate cardView, ColorStateList color) {
        getRoundRectDrawable(cardView).setColor(color);
    }

    public ColorStateList getBackgroundColor(CardDelegate cardView) {
        return getRoundRectDrawable(cardView).getColor();
    }

    public RoundRectDrawable getRoundRectDrawable(CardDelegate cardView) {
        return (RoundRectDrawable) cardView.getCardBackground();
    }
}
