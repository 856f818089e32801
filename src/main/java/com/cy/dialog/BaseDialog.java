/*
 * A Dialog subclass with no title bar, a transparent window background and a light default dim.
 * Its setters for window animation, content layout, dim amount and gravity all act on the dialog's
 * Window and return this, so they can be chained after construction.
 */
package com.cy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Window features must be requested before any content is set, so this runs in the
        // constructor, ahead of any setLayout2 call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent drawable replaces the theme's window background, so only the content
        // layout's own drawing shows.
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(drawable1);
        setDimAmount(0.2f);
    }

    /**
     * The style number starts at 1: 1 zoom, 2 left, 3 top, 4 right, 5 bottom. For example, style 5
     * gives type 4, the bottom animation. Any other value, including 0, leaves the window's
     * animation unchanged.
     */
    public BaseDialog setAnimationStyle(int style) {
        int type = style - 1;
        switch (type) {
            case 0:
                getWindow().setWindowAnimations(R.style.dialog_zoom);
                break;
            case 1:
                getWindow().setWindowAnimations(R.style.dialog_anim_left);
                break;
            case 2:
                getWindow().setWindowAnimations(R.style.dialog_anim_top);
                break;
            case 3:
                getWindow().setWindowAnimations(R.style.dialog_anim_right);
                break;
            case 4:
                getWindow().setWindowAnimations(R.style.dialog_anim_bottom);
                break;
        }
        return this;
    }

    public BaseDialog setLayout2(@LayoutRes int layoutResID) {
        getWindow().setContentView(layoutResID);
        return this;
    }

    /**
     * The amount is written into the LayoutParams object from getAttributes. 0 means no dimming
     * and 1 means fully dark behind the dialog.
     */
    public BaseDialog setDimAmount(float amount) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = amount;
        return this;
    }

    /**
     * The value is a Gravity constant, such as Gravity.BOTTOM, that places the dialog window on
     * screen.
     */
    public BaseDialog setGravity2(int amount) {
        getWindow().setGravity(amount);
        return this;
    }


}
