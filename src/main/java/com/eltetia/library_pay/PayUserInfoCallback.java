/*
 * Response handler that caches a fetched user profile as JSON in SessionStore, where PPPUtils and
 * VipUtils read the VIP status and user id.
 */
package com.eltetia.library_pay;

import android.content.Context;

import app.data.BaseResponse;

import com.eltetia.library_login_share.SessionStore;

import json.ConfigStore;

import callback.ResponseHandler;

import user.UserInfoResponse;

public class PayUserInfoCallback extends ResponseHandler {
    public PayUserInfoCallback(Context context, Class cls) {
        super(context, cls);
    }

    @Override
    public void onSuccess(BaseResponse obj) {
        UserInfoResponse response = (UserInfoResponse) obj;
        SessionStore.getInstance(context);
        // commit() writes synchronously, so the profile can be read as soon as onSuccess returns.
        SessionStore.edit.putString("dg-35fd354g453y45uth--", new ConfigStore().toJson(response)).commit();
    }

    /**
     * Failures are ignored, and any previously cached profile stays in place.
     */
    @Override
    public void onFailure(int responseCode, String responseString) {

    }
}
