/*
 * Non-cancelable dialog that queries the server for the order status after a payment and shows a
 * shimmer while it waits. A query runs each time the dialog is shown and each time the user taps
 * try again, and cancel just dismisses it. The reply goes to OrderQueryCallback together with the
 * listener.
 */
package com.eltetia.library_pay.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.stats.ClickStatListener;

import com.cy.dialog.BaseDialog;
import com.eltetia.library_pay.R;
import com.eltetia.library_pay.VipUtils;

import io.supercharge.shimmerlayout.ShimmerLayout;

import user.UserInfoResponse;

public class DialogQueryOrder extends BaseDialog {
    public final TextView tvMessage;

    /**
     * Marker type with no methods; DialogVIP implements it and passes itself in.
     */
    public interface QueryOrderListener {

    }

    public DialogQueryOrder(Context context, final QueryOrderListener listener) {
        super(context, 0);
        this.setLayout2(R.layout.dialog_query_order);
        this.setAnimationStyle(1);
        this.setGravity2(Gravity.CENTER);
        // Together with setCancelable(false), neither outside touches nor back dismiss the dialog,
        // so the user can close it only with the cancel button.
        this.setCanceledOnTouchOutside(false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setLayout(params.width, params.height);
        this.setCancelable(false);
        final ShimmerLayout shimmerLayout = findViewById(R.id.ShimmerLayout);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the shimmer started in onShow so the animation does not keep running while
                // the dialog is hidden.
                shimmerLayout.stopShimmerAnimation();
            }
        });
        tvMessage = findViewById(R.id.tv_shimmer);
        findViewById(R.id.tv_cancel).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                DialogQueryOrder.this.dismiss();
            }
        });
        findViewById(R.id.tv_try_again).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                refreshQuery(DialogQueryOrder.this, listener);
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // the dialog is shown again after each payment: the shimmer starts on every show
                shimmerLayout.startShimmerAnimation();
                refreshQuery(DialogQueryOrder.this, listener);
            }
        });
    }

    public static void refreshQuery(DialogQueryOrder dialog, DialogQueryOrder.QueryOrderListener listener) {
        dialog.tvMessage.setText(dialog.getContext().getResources().getString(R.string.querying_pay));
        // If the session flag is unset, queryOrder sends nothing and the querying text stays on
        // screen.
        VipUtils.queryOrder(dialog.getContext(), new OrderQueryCallback(dialog, dialog.getContext(), UserInfoResponse.class, listener));
    }

}
