/*
 * Handles the user-info response that follows a payment. On success it saves the response as JSON
 * in the session store. If the user is now VIP or SVIP, it shows a toast, refreshes the fragment
 * behind the VIP dialog's listener and closes that dialog, and the query dialog closes either way.
 * On failure the query dialog stays open with a restart message.
 */
package com.eltetia.library_pay.dialog;

import android.content.Context;

import com.cy.module_my.MyFragment;
import com.cy.router.utils.ToastUtils;
import com.eltetia.library_login_share.SessionStore;
import com.eltetia.library_pay.R;

import callback.ResponseHandler;

import json.ConfigStore;

import vip.VipPayListener;

import app.data.BaseResponse;

import user.UserInfoResponse;

public class OrderQueryCallback extends ResponseHandler {
    public final DialogQueryOrder queryDialog;
    public final DialogQueryOrder.QueryOrderListener vipDialog;

    public OrderQueryCallback(DialogQueryOrder queryDialog, Context context, Class classResponse, DialogQueryOrder.QueryOrderListener vipDialog) {
        super(context, classResponse);
        this.queryDialog = queryDialog;
        this.vipDialog = vipDialog;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        UserInfoResponse query = (UserInfoResponse) response;
        // The return value is discarded; the call comes before the static edit field is touched,
        // and the write below is committed synchronously.
        SessionStore.getInstance(queryDialog.getContext());
        // Persist the refreshed user info for later payment requests
        SessionStore.edit.putString("dg-35fd354g453y45uth--", new ConfigStore().toJson(query)).commit();
        if (((UserInfoResponse.UserInfo) query.data).isVip() || ((UserInfoResponse.UserInfo) query.data).isSvip()) {
            ToastUtils.showToast(queryDialog.getContext(), queryDialog.getContext().getResources().getString(R.string.vip_upgrade_success));
            // The listener is the VIP dialog that opened this query.
            DialogVIP dialog = (DialogVIP) vipDialog;
            DialogVIP.VipDialogListener vipChangedListener = dialog.vipDialogListener;
            if (vipChangedListener != null) {
                // Only a VipPayListener is expected as the listener; any other listener type fails
                // this cast.
                MyFragment fragment = ((VipPayListener) vipChangedListener).fragment;
                fragment.updateLoggedInUi();
            }
            dialog.dismiss();
        }
        queryDialog.dismiss();
    }

    @Override
    public void onFailure(int statusCode, String body) {
        queryDialog.tvMessage.setText(queryDialog.getContext().getResources().getString(R.string.query_order_fail_restart));
    }
}
