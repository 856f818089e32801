/*
 * Opens the privacy policy page with the licence dialog's context and leaves the dialog open.
 */
package p2;

import android.view.View;

import com.cy.router.dialog.DialogLicense;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final DialogLicense dialog;

    public PrivacyPolicyClickListener(DialogLicense dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LicenseHelper.showPrivacyPolicy(dialog.getContext());
    }
}
