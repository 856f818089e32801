/*
 * Sets a pressed-state ripple as the view's foreground when the cy_colorRipple attribute is
 * present. Without that attribute the view is left unchanged.
 */
package ripples;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.cy.androidview.R;

/**
 * 布局给了cy_colorRipple时,按下显示该色的水波纹(前景)
 */
public class RippleHelper {
    public final View view;

    public RippleHelper(View view, TypedArray ta) {
        this.view = view;
        if (ta.hasValue(R.styleable.AttrsShape_cy_colorRipple)) {
            int color = ta.getColor(R.styleable.AttrsShape_cy_colorRipple, 0);
            // The white ColorDrawable serves only as the mask, which bounds the ripple to the
            // view's rectangle.
            view.setForeground(new RippleDrawable(ColorStateList.valueOf(color), null, new ColorDrawable(Color.WHITE)));
            // Made clickable so the view receives a pressed state and the ripple shows.
            view.setClickable(true);
        }
    }
}
