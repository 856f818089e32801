/*
 * Centered license dialog with links to the user license and privacy policy, plus confirm and
 * cancel buttons. Each of the four handlers receives this dialog. Back presses and outside touches
 * do not close it, which leaves the user to pick a button.
 */
package com.cy.router.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.cy.dialog.BaseDialog;
import com.cy.router.R;

import p2.CancelClickListener;
import p2.ConfirmClickListener;
import p2.LicenseHelper;
import p2.PrivacyPolicyClickListener;
import p2.UserLicenseClickListener;

import license.LicenseListener;

public class DialogLicense extends BaseDialog {

    /**
     * Neither field is set here; callers assign them for the click handlers to use.
     */
    public LicenseHelper licenseHelper;
    public LicenseListener licenseListener;

    public DialogLicense(Context context) {
        super(context, 0);
        setLayout2(R.layout.dialog_license);
        setGravity2(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setDimAmount(0.5f);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setLayout(layoutParams.width, layoutParams.height);
        setAnimationStyle(1);
        // setCancelable(false) also blocks the back key, which setCanceledOnTouchOutside alone
        // does not.
        setCancelable(false);
        findViewById(R.id.tv_user_license).setOnClickListener(new UserLicenseClickListener(this));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.tv_confirm).setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this));
    }
}
