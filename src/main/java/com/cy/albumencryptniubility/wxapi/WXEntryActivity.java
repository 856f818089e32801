/*
 * Receives the WeChat SDK callback after a login attempt. onCreate and onNewIntent pass the
 * launching intent to the shared WXLoginUtils api, which dispatches the result to onResp. On
 * failure, the stored login callback gets the error code and message and is then cleared. On
 * success, the authorization code is exchanged for an access token by a form request whose reply
 * goes to WxAccessTokenCallback. Either way the activity finishes after one response.
 */
package com.cy.albumencryptniubility.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cy.albumencryptniubility.R;
import com.cy.router.sdk.okhttpniubility.FormRequest;
import com.cy.router.sdk.okhttpniubility.HttpClient;
import com.cy.router.sdk.okhttpniubility.HttpRequest;
import com.eltetia.library_login_share.WxAccessTokenCallback;
import com.eltetia.library_login_share.WXLoginUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXLoginUtils instance = WXLoginUtils.WXLoginUtilsHolder.instance;
        Intent intent = getIntent();
        // The api is null until WXLoginUtils has been set up; in that case nothing is dispatched
        // to onResp.
        if (instance.api != null) {
            instance.api.handleIntent(intent, this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the intent just handled.
        setIntent(intent);
        if (WXLoginUtils.WXLoginUtilsHolder.instance.api != null) {
            WXLoginUtils.WXLoginUtilsHolder.instance.api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        WXLoginUtils utils = WXLoginUtils.WXLoginUtilsHolder.instance;
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            if (utils.callback != null) {
                utils.callback.onLoginError(baseResp.errCode + ":" + baseResp.errStr);
            }
            // Cleared even when it was already null, so no later response can reach this listener.
            utils.callback = null;
        } else {
            /*获取到了Code，访问服务器端API*/
            HttpRequest request = new FormRequest();
            request.url = getString(R.string.wx_api_url) + "sns/oauth2/access_token";
            String method = HttpClient.METHODS[1];
            request.params.put("appid", utils.appId);
            request.params.put("secret", utils.appSecret);
            // A successful response is treated as a login response, and its authorization code is
            // sent in the token exchange.
            request.params.put("code", ((SendAuth.Resp) baseResp).code);
            request.params.put("grant_type", "authorization_code");
            // WxAccessTokenCallback gets both the utils and its context to handle the token reply.
            request.execute(utils, new WxAccessTokenCallback(utils, utils.context));
        }
        finish();
    }
}
