package p2;

import android.view.View;

import com.cy.router.dialog.DialogLicense;
import com.cy.router.utils.PrefsManager;

/**
 * Agree: the licence flag is saved, the dialog closes and the listener is told.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final DialogLicense dialog;

    public ConfirmClickListener(DialogLicense dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PrefsManager.getInstance(dialog.getContext());
        PrefsManager.editor.putBoolean(LicenseHelper.KEY_LICENSE_ACCEPTED, true).commit();
        dialog.dismiss();
        if (dialog.licenseListener != null) {
            dialog.licenseListener.onAgree();
        }
    }
}
