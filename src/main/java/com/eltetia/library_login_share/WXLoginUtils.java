/*
 * Drives WeChat login as a singleton that holds the callback, the app credentials and the WeChat
 * API. startLogin stores the callback and the application context, and clears the callback when
 * the activity is destroyed. On the first login it fetches the WeChat config through
 * WxTokenRequest; once api exists, it sends the auth request directly. The later token and profile
 * steps read the callback and context from here.
 */
package com.eltetia.library_login_share;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import api.AdTracker;
import app.data.WxConfigResponse;

public class WXLoginUtils {

    public LoginCallback callback;
    public String appId;
    public String appSecret;
    public Context context;
    public IWXAPI api;

    public static class WXLoginUtilsHolder {
        public static WXLoginUtils instance = new WXLoginUtils();
    }

    public static WXLoginUtils getInstance() {
        return WXLoginUtilsHolder.instance;
    }

    void startLogin(final ComponentActivity activity, final LoginCallback callback) {
        this.context = activity.getApplicationContext();
        this.callback = callback;
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Drop the callback so the finished activity is not kept alive
                activity.getLifecycle().removeObserver(this);
                WXLoginUtils.this.callback = null;
            }
        });
        // Only the first login takes this branch, because api is set by WxTokenRequest on success.
        if (this.api == null) {
            // 首次调用 api 时去获取 appid、appsecret
            AdTracker.requestWxConfig(context, new WxTokenRequest(this, context,
                    WxConfigResponse.class, callback));
        } else {
            sendAuthRequest();
        }
    }

    private WXLoginUtils() {

    }

    public final void sendAuthRequest() {
        // Without the WeChat app installed, login fails at once with a localized message. The
        // callback is dropped so no later step reports again.
        if (!this.api.isWXAppInstalled()) {
            if (this.callback != null) {
                String msg = context.getResources().getString(R.string.no_wx_app);
                this.callback.onLoginError(msg);
            }
            this.callback = null;
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // This scope asks for profile access, which the later sns/userinfo request relies on.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk";
        this.api.sendReq(req);
    }
}
