/*
 * Confirm button handler for an ask dialog. It dismisses the dialog, then passes the clicked view
 * to the listener's onConfirm if one is set.
 */
package com.cy.router.dialog;

import android.view.View;

public class AskConfirmClickListener implements View.OnClickListener {

    public final DialogAsk dialog;

    public AskConfirmClickListener(DialogAsk dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onConfirm(v);
        }
    }
}
