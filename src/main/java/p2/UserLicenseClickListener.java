/*
 * Opens the user licence page with the licence dialog's context; the dialog is not dismissed.
 */
package p2;

import android.view.View;

import com.cy.router.dialog.DialogLicense;

public class UserLicenseClickListener implements View.OnClickListener {
    public final DialogLicense dialog;

    public UserLicenseClickListener(DialogLicense dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LicenseHelper.showUserLicense(dialog.getContext());
    }
}
