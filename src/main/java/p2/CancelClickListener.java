/*
 * Handles the licence dialog's disagree button. It dismisses the dialog, notifies the optional
 * listener, then finishes the Activity behind the dialog.
 */
package p2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.cy.router.dialog.DialogLicense;

/**
 * Disagree: the dialog closes, the listener is told and the app's screen is left.
 */
public class CancelClickListener implements View.OnClickListener {
    public final DialogLicense dialog;

    public CancelClickListener(DialogLicense dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // If no listener is set, the dialog still closes and the Activity still finishes.
        if (dialog.licenseListener != null) {
            dialog.licenseListener.onDisagree();
        }
        Context context = dialog.getContext();
        // A dialog's context is often a wrapper, so base contexts are unwrapped until an Activity
        // or a non-wrapper is reached. If no Activity is found, nothing is finished.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
