/*
 * Handles QQ's two-step login. onComplete reads the token reply and stores the token, expiry and
 * openid on the shared Tencent instance. It then requests the QQ profile with a nested listener.
 * That listener builds a UserInfo with login type 2 and the stored expiry and hands it to the
 * callback. Errors and cancels at either step go to onLoginError or onLoginCancel, and these paths
 * and the profile result call endLogin.
 */
package com.eltetia.library_login_share;

import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QqLoginListener implements IUiListener {

    public final QQLoginUtils qqLogin;
    public final LoginCallback callback;
    public final ComponentActivity activity;

    public QqLoginListener(final QQLoginUtils qqLogin, final LoginCallback callback,
                    final ComponentActivity activity) {
        this.qqLogin = qqLogin;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onComplete(final Object o) {
        try {
            // A non-JSON reply, a missing key or a non-numeric expires_in all land in the catch
            // and are reported as a login error.
            JSONObject object = (JSONObject) o;
            String accessToken = object.getString("access_token");
            String expiresIn = object.getString("expires_in");
            // Converts seconds to milliseconds, so "7776000" gives 7776000000. The value is stored
            // before the emptiness check below.
            qqLogin.expireMillis = Long.parseLong(expiresIn) * 1000;
            String openId = object.getString("openid");
            // Token and openid are applied only when all three strings are non-empty; otherwise
            // the profile request below still runs without them being set.
            if (!TextUtils.isEmpty(accessToken) &&
                    !TextUtils.isEmpty(expiresIn) && !TextUtils.isEmpty(openId)) {
                qqLogin.getTencent().setAccessToken(accessToken, expiresIn);
                qqLogin.getTencent().setOpenId(openId);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onLoginError(e.getMessage());
            }
            qqLogin.endLogin();
            return;
        }
        // Second step: the profile reply supplies nickname, the figureurl_qq_2 avatar and gender.
        // Country, province and city stay unset, unlike in the WeChat path.
        DefaultUiListener listener = new DefaultUiListener() {
            @Override
            public void onComplete(final Object o) {
                String nickname;
                String avatarUrl;
                String gender;
                try {
                    JSONObject object = (JSONObject) o;
                    nickname = object.getString("nickname");
                    avatarUrl = object.getString("figureurl_qq_2");
                    gender = object.getString("gender");
                } catch (Exception e) {
                    if (callback != null) callback.onLoginError(e.getMessage());
                    qqLogin.endLogin();
                    return;
                }
                if (callback != null) {
                    app.model.UserInfo userInfo = new app.model.UserInfo();
                    long expireMillis = qqLogin.expireMillis;
                    userInfo.setExpireMillis(expireMillis);
                    // The openid is read back from the Tencent instance, where the first step
                    // stored it.
                    userInfo.setOpenId(qqLogin.getTencent().getOpenId());
                    userInfo.setLoginType(2);
                    userInfo.setNickname(nickname);
                    userInfo.setAvatarUrl(avatarUrl);
                    userInfo.setGender(gender);
                    callback.onUserInfo(userInfo);
                }
                qqLogin.endLogin();
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onLoginCancel();
                }
                qqLogin.endLogin();
            }

            @Override
            public void onError(final UiError error) {
                if (callback != null) {
                    String message = error.errorCode + ":" +
                            error.errorMessage + ":" + error.errorDetail;
                    callback.onLoginError(message);
                }
                qqLogin.endLogin();
            }
        };
        // The profile request uses the token now held by the shared Tencent instance.
        UserInfo userInfo = new UserInfo(activity.getApplicationContext(), qqLogin.getTencent().getQQToken());
        userInfo.getUserInfo(listener);
    }

    @Override
    public void onError(final UiError error) {
        if (callback != null) {
            String message = error.errorCode + ":" + error.errorMessage +
                    ":" + error.errorDetail;
            callback.onLoginError(message);
        }
        qqLogin.endLogin();
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onLoginCancel();
        }
        qqLogin.endLogin();
    }

    @Override
    public void onWarning(final int i) {

    }
}
