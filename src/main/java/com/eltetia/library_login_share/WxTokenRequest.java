/*
 * Receives the server's WeChat config on a first login. It stores the app id and secret on
 * WXLoginUtils, creates and registers the WeChat API with that id, and sends the auth request. A
 * failure reports the response code and description to the callback.
 */
package com.eltetia.library_login_share;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.data.BaseResponse;
import app.data.WxConfigResponse;
import callback.ResponseHandler;

public class WxTokenRequest extends ResponseHandler {

    public final WXLoginUtils utils;
    public final LoginCallback callback;

    public WxTokenRequest(final WXLoginUtils utils, final Context context,
                      final Class<WxConfigResponse> clazz, final LoginCallback callback) {
        super(context, clazz);
        this.utils = utils;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final BaseResponse response) {
        WxConfigResponse configResponse = (WxConfigResponse) response;
        WxConfigResponse.WxConfig wxConfig = configResponse.data;
        utils.appId = wxConfig.getWxappid();
        utils.appSecret = wxConfig.getWxsecret();
        // api is assigned only here, so after the first success startLogin skips the config
        // request.
        utils.api = WXAPIFactory.createWXAPI(utils.context.getApplicationContext(),
                utils.appId, true);
        utils.api.registerApp(utils.appId);
        utils.sendAuthRequest();
    }

    @Override
    public void onFailure(final int responseCode, final String description) {
        if (callback != null) {
            // Uses its own callback reference, which stays set even if the activity was destroyed
            // meanwhile and utils.callback was cleared.
            callback.onLoginError(responseCode + ":" + description);
        }
        utils.callback = null;
    }
}
