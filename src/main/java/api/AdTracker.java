package api;

import android.content.Context;

import com.cy.albumencryptniubility.R;

import callback.ResponseHandler;
import network.NetRequest;

/**
 * Request factory of the app's backend: a JSON POST to the base URL setting (string base_url)
 * plus the action name.
 */
public class AdTracker {

    public static NetRequest createRequest(Context context, String action) {
        NetRequest request = new NetRequest();
        request.url = context.getString(R.string.base_url) + action;
        return request;
    }

    /**
     * WeChat appid and secret of the app, answered as a WxConfigResponse.
     */
    public static void requestWxConfig(Context context, ResponseHandler handler) {
        createRequest(context, "get_wx_config").execute(context, handler);
    }
}
