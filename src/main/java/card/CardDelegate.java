/*
 * Lists what CardViewImpl needs from a card view: its background, the two padding flags, a way to
 * set shadow padding, and the view itself.
 */
package card;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 卡片View交给CardViewImpl的部分(同AndroidX CardView的CardViewDelegate)
 */
public interface CardDelegate {
    void setCardBackground(Drawable drawable);

    Drawable getCardBackground();

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    void setShadowPadding(int left, int top, int right, int bottom);

    View getCardView();
}
