package com.cy.module_my.dialog;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.cy.dialog.BaseDialog;
import com.cy.module_my.R;

/**
 * Account info of the signed-in user: the login account (tv_account) and the VIP state
 * (tv_vip_state), both filled in by MyFragment before every show.
 */
public class DialogAccountInfo extends BaseDialog {
    public final Callback callback;

    public DialogAccountInfo(ComponentActivity activity, Callback callback) {
        super(activity, 0);
        this.callback = callback;
        setLayout2(R.layout.dialog_account_info);
        setGravity2(Gravity.CENTER);
        setDimAmount(0.5f);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setLayout(layoutParams.width, layoutParams.height);
        setAnimationStyle(1);
    }

    public interface Callback {
    }
}
