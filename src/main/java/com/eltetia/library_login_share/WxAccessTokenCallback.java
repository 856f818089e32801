/*
 * Handles the reply to a WeChat token request. It takes openid and access_token from the JSON body
 * and sends a form request to sns/userinfo under the wx_api_url string resource. That reply goes
 * to WxUserInfoCallback. Failures are reported through the callback held by WXLoginUtils, which is
 * then cleared.
 */
package com.eltetia.library_login_share;

import android.content.Context;

import com.cy.router.sdk.okhttpniubility.FormRequest;
import com.cy.router.sdk.okhttpniubility.HttpRequest;
import com.cy.router.sdk.okhttpniubility.StringCallback;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

public class WxAccessTokenCallback extends StringCallback {

    public final WXLoginUtils utils;

    public WxAccessTokenCallback(final WXLoginUtils utils, final Context context) {
        super(context);
        this.utils = utils;
    }

    @Override
    public void onFailure(final Call request, final int responseCode, final String description) {
        // Clearing the callback after reporting keeps later steps of this attempt silent.
        if (utils.callback != null) {
            utils.callback.onLoginError(description);
        }
        utils.callback = null;
    }

    @Override
    public void onSuccess(final Call request, final String response, final Response responseInfo) {
        String openid;
        String accessToken;
        try {
            JSONObject responseObj = new JSONObject(response);
            // Both values are trimmed; a missing key throws and is reported as a login error.
            openid = responseObj.getString("openid").trim();
            accessToken = responseObj.getString("access_token").trim();
        } catch (Exception e) {
            if (utils.callback != null) {
                utils.callback.onLoginError(e.getMessage());
            }
            utils.callback = null;
            return;
        }
        HttpRequest userInfoRequest = new FormRequest();
        userInfoRequest.url = utils.context.getString(R.string.wx_api_url) + "sns/userinfo";
        userInfoRequest.params.put("access_token", accessToken);
        userInfoRequest.params.put("openid", openid);
        // This callback is passed on so the profile step can reach the same WXLoginUtils and its
        // context.
        userInfoRequest.execute(WxAccessTokenCallback.this, new WxUserInfoCallback(WxAccessTokenCallback.this,
                        utils.context
                ));
    }
}
