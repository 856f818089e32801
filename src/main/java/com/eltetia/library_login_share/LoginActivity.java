/*
 * Hosts the login flow. On creation it shows DialogLogin and sets no content of its own. It starts
 * WeChat or QQ login from the dialog's callbacks and receives the provider's profile through
 * LoginHandler. LoginHandler posts that profile plus device details to the server's login
 * endpoint. On success it stores the session in SessionStore, notifies a LoginResultListener
 * registered with the router if there is one, and finishes. onActivityResult forwards results to
 * the QQ SDK so the QQ listener can fire.
 */
package com.eltetia.library_login_share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cy.router.base.BaseActivity;
import com.cy.router.base.SingleInstanceRouter;
import com.cy.router.utils.CancelSource;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import api.AdTracker;
import app.data.BaseResponse;
import app.filter.FilterUtils;
import json.ConfigStore;
import user.UserInfoResponse;
import app.model.LoginRequest;
import app.model.UserInfo;
import network.NetRequest;
import callback.ResponseHandler;

@SuppressWarnings("ConstantConditions")
public class LoginActivity extends BaseActivity {

    /**
     * Receives the outcome from either provider. Every path dismisses the loading dialog that
     * DialogHandler showed before the login started.
     */
    class LoginHandler implements LoginCallback {

        @Override
        public void onLoginError(final String description) {
            getLoadingDialog().dismiss();
            showToast(getResources().getString(R.string.login_fail) + ":" + description);
        }

        @Override
        public void onUserInfo(final UserInfo userInfo) {
            // Merges the provider profile with device id, channel and build data into the body of
            // the server login request.
            LoginRequest request = new LoginRequest();
            request.setPackageName(getPackageName());
            request.setDeviceId(CancelSource.getDeviceId(LoginActivity.this));
            request.setChannel(FilterUtils.getChannel(LoginActivity.this));
            request.setCountry(userInfo.getCountry());
            request.setProvince(userInfo.getProvince());
            request.setOpenId(userInfo.getOpenId());
            request.setExpireMillis(userInfo.getExpireMillis());
            request.setNickname(userInfo.getNickname());
            request.setCity(userInfo.getCity());
            request.setBrand(Build.BRAND);
            request.setModel(Build.MODEL);
            request.setProduct(Build.PRODUCT);
            request.setOsVersion(Build.VERSION.RELEASE);
            request.setAbi(Build.SUPPORTED_ABIS[0]);
            // Login type 2 is labelled QQ. Any other type, including the 1 set by the WeChat
            // profile step, gets the WeChat label.
            String loginTypeName = getResources().getString(R.string.wexin);
            if (userInfo.getLoginType() == 2) {
                loginTypeName = getResources().getString(R.string.qq);
            }
            request.setLoginTypeName(loginTypeName);
            NetRequest netRequest = AdTracker.createRequest(LoginActivity.this, "login");
            netRequest.jsonBody = new ConfigStore().toJson(request);
            // The response is parsed as UserInfoResponse, which is why onSuccess can cast it to
            // that class.
            netRequest.execute(LoginHandler.this, new ResponseHandler(LoginActivity.this, UserInfoResponse.class) {
                        @Override
                        public void onFailure(final int responseCode, final String description) {
                            getLoadingDialog().dismiss();
                            // For QQ, a rejected server login also logs the QQ SDK out. Any
                            // exception from that logout is swallowed, so the failure toast still
                            // shows.
                            if (userInfo.getLoginType() == 2) {
                                QQLoginUtils qqLogin = QQLoginUtils.getInstance();
                                Context context = LoginActivity.this;
                                try {
                                    qqLogin.getTencent().logout(context.getApplicationContext());
                                } catch (Exception e) {
                                }
                            }
                            String text = getResources().getString(R.string.login_fail);
                            showToast(text + responseCode + ":" + description);
                        }

                        @Override
                        public void onSuccess(final BaseResponse response) {
                            UserInfoResponse accessInfo = (UserInfoResponse) response;
                            getLoadingDialog().dismiss();
                            showToastRes(R.string.login_success);
                            // Called only for its side effect of loading the static editor;
                            // SessionStore.edit is null until getInstance has run.
                            SessionStore.getInstance(LoginActivity.this);
                            // Each value is committed separately, and the login flag is written
                            // last. This means isLoggedIn turns true only after the JSON it guards
                            // has been stored.
                            SessionStore.edit
                                    .putLong(SessionStore.KEY_LOGIN_TIME, System.currentTimeMillis()).commit();
                            SessionStore.edit
                                    .putString(SessionStore.KEY_USER_INFO, new ConfigStore().toJson(userInfo)).commit();
                            SessionStore.edit
                                    .putString(SessionStore.KEY_ACCESS_INFO, new ConfigStore().toJson(accessInfo)).commit();
                            SessionStore.edit.putBoolean(SessionStore.KEY_LOGIN, true).commit();
                            SingleInstanceRouter router = SingleInstanceRouter.SingletonHolder.instance;
                            LoginResultListener listener;
                            // The listener is looked up under a fixed router key and is optional.
                            // Without it, a successful login just finishes the activity.
                            listener = (LoginResultListener) router.getInstance("dfd-grtfg4--fg43tr-g");
                            if (listener != null) {
                                listener.onLoginResult(userInfo, accessInfo);
                            }
                            finish();
                        }
                    });
        }

        @Override
        public void onLoginCancel() {
            getLoadingDialog().dismiss();
            showToastRes(R.string.canceled);
        }
    }

    /**
     * Bridges the dialog to the providers. Each login button shows the loading dialog and hands a
     * new LoginHandler to the chosen provider's singleton.
     */
    class DialogHandler implements DialogLogin.DialogCallback {

        @Override
        public void dismiss() {
            finish();
        }

        @Override
        public void loginWeixin() {
            getLoadingDialog().show();
            WXLoginUtils wxUtils = WXLoginUtils.getInstance();
            wxUtils.startLogin(LoginActivity.this, new LoginHandler());
        }

        @Override
        public void loginQQ() {
            getLoadingDialog().show();
            QQLoginUtils qqLogin = QQLoginUtils.getInstance();
            qqLogin.startLogin(LoginActivity.this, new LoginHandler());
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                    @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QQLoginUtils qqLogin = QQLoginUtils.getInstance();
        IUiListener listener = qqLogin.getListener();
        // The listener is the one set by QQLoginUtils.startLogin. It is null before any QQ login
        // and after the activity has been destroyed.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        new DialogLogin(this, new DialogHandler()).show();
    }
}
