/*
 * Centered, undimmed loading dialog with a shimmer layout. The show and dismiss listeners each
 * receive the dialog and the shimmer view.
 */
package com.cy.router.dialog;

import android.content.Context;
import android.view.Gravity;

import com.cy.dialog.BaseDialog;
import com.cy.router.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import p2.LoadingDismissListener;
import p2.LoadingShowListener;

public class DialogLoading extends BaseDialog {

    public DialogLoading(Context context) {
        super(context, 0);
        setCanceledOnTouchOutside(false);
        setLayout2(R.layout.dialog_loading);
        setGravity2(Gravity.CENTER);
        setDimAmount(0f);
        setAnimationStyle(1);
        setCanceledOnTouchOutside(false);

        // If this id is missing from the loading layout, both listeners get null.
        ShimmerLayout shimmerLayout = findViewById(R.id.ShimmerLayout);
        setOnShowListener(new LoadingShowListener(this, shimmerLayout));
        setOnDismissListener(new LoadingDismissListener(this, shimmerLayout));
    }
}
