/*
 * Gates VIP features and queries order status using the session flag and the cached profile in
 * SessionStore. checkVip returns true only when the flag is set and the cached profile is VIP or
 * SVIP; otherwise it opens the login screen or the purchase dialog. queryOrder posts the cached
 * user's id and the app's package name to the queryOrder endpoint and hands the reply to the
 * caller's handler.
 */
package com.eltetia.library_pay;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.cy.router.base.SingleInstanceRouter;
import com.eltetia.library_login_share.LoginActivity;
import com.eltetia.library_login_share.LoginResultListener;
import com.eltetia.library_login_share.SessionStore;
import com.eltetia.library_pay.dialog.DialogVIP;

import json.ConfigStore;

import api.AdTracker;

import network.NetRequest;
import callback.ResponseHandler;

import app.model.UserInfo;
import user.UserInfoResponse;

import pay.QueryOrderRequest;

public class VipUtils {

    public static boolean checkVip(final ComponentActivity activity) {
        SessionStore.getInstance(activity);
        if (!SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
            // The listener is registered before LoginActivity starts, so once login completes a
            // non-VIP user is shown DialogVIP. This call itself still returns false.
            SingleInstanceRouter.SingletonHolder.instance.bindToLifecycle(activity, "dfd-grtfg4--fg43tr-g",new LoginResultListener() {
                @Override
                public void onLoginResult(UserInfo loginResult, UserInfoResponse userInfo) {
                    if (!(userInfo.data.isSvip() || userInfo.data.isVip())) {
                        new DialogVIP(activity).show();
                    }
                }
            });
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return false;
        }
        SessionStore.getInstance(activity);
        if (SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
            // With the flag set, the answer comes from the cached profile and not from the server.
            UserInfoResponse userInfoResponse = new ConfigStore().fromJson(SessionStore.prefs.getString("dg-35fd354g453y45uth--", ""), UserInfoResponse.class);
            if (!(userInfoResponse.data.isSvip() || userInfoResponse.data.isVip())) {
                new DialogVIP(activity).show();
                return false;
            }
        } else {
            throw new RuntimeException("You can call this function only after logging in");
        }
        return true;
    }

    public static void queryOrder(Context context, ResponseHandler<UserInfoResponse> responseHandler) {
        SessionStore.getInstance(context);
        // Without the session flag the method returns silently, so the handler is never called.
        if (!SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
            return;
        }

        QueryOrderRequest queryOrderRequest = new QueryOrderRequest();
        queryOrderRequest.setPackageName(context.getPackageName());

        SessionStore.getInstance(context);
        if (SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
            UserInfoResponse userInfoResponse = new ConfigStore().fromJson(SessionStore.prefs.getString("dg-35fd354g453y45uth--", ""), UserInfoResponse.class);
            // The order is looked up by the cached profile's object id together with the package
            // name set above.
            queryOrderRequest.setUserId(userInfoResponse.data.getObjectId());
        } else {
            throw new RuntimeException("You can call this function only after logging in");
        }

        NetRequest netRequest = AdTracker.createRequest(context, "queryOrder");
        netRequest.jsonBody = new ConfigStore().toJson(queryOrderRequest);
        // The reply goes to the caller's handler, for example the OrderQueryCallback created in
        // DialogQueryOrder.
        netRequest.execute(context, responseHandler);
    }
}
