/*
 * Centered full-width dialog for the detail-picture layout with no background dimming, so the
 * screen behind keeps full brightness; it adds nothing beyond this setup.
 */
package com.cy.router.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.cy.dialog.BaseDialog;
import com.cy.router.R;

public class DialogDetailPicture extends BaseDialog {

    public DialogDetailPicture(Context context) {
        super(context, 0);
        setLayout2(R.layout.dialog_detail_picture);
        setGravity2(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setLayout(layoutParams.width, layoutParams.height);
        setDimAmount(0f);
        setAnimationStyle(1);
    }
}
