/*
 * Turns the WeChat profile reply into a UserInfo and hands it to the callback held by
 * WXLoginUtils, which it reaches through the token callback. It reads nickname, avatar, openid,
 * sex and location, maps sex to a localized gender, and sets login type 1 with a fixed expiry.
 * Parse and request failures go to onLoginError. Each path then clears the callback, so an attempt
 * reports at most once.
 */
package com.eltetia.library_login_share;

import android.content.Context;

import com.cy.router.sdk.okhttpniubility.StringCallback;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;
import app.model.UserInfo;

public class WxUserInfoCallback extends StringCallback {

    public final WxAccessTokenCallback tokenHandler;

    public WxUserInfoCallback(final WxAccessTokenCallback tokenHandler, final Context context) {
        super(context);
        this.tokenHandler = tokenHandler;
    }

    @Override
    public void onFailure(final Call request, final int responseCode, final String description) {
        if (tokenHandler.utils.callback != null) {
            tokenHandler.utils.callback.onLoginError(description);
        }
        tokenHandler.utils.callback = null;
    }

    @Override
    public void onSuccess(final Call request, final String response, final Response responseInfo) {
        String nickname;
        String headimgurl;
        String openid;
        String gender;
        String country;
        String province;
        String city;
        try {
            JSONObject obj = new JSONObject(response);
            nickname = obj.getString("nickname");
            headimgurl = obj.getString("headimgurl");
            openid = obj.getString("openid");
            // getInt throws on a missing or non-numeric sex, which ends in the catch.
            int sex = obj.getInt("sex");
            // Values 0, 1 and 2 pick the unknown, nan and nv strings; any other value, such as 3,
            // gives an empty gender.
            switch (sex) {
                case 0:
                    gender = tokenHandler.utils.context.getString(R.string.unknown);
                    break;
                case 1:
                    gender = tokenHandler.utils.context.getString(R.string.nan);
                    break;
                case 2:
                    gender = tokenHandler.utils.context.getString(R.string.nv);
                    break;
                default:
                    gender = "";
                    break;
            }
            country = obj.getString("country");
            province = obj.getString("province");
            city = obj.getString("city");
        } catch (Exception e) {
            if (tokenHandler.utils.callback != null) {
                tokenHandler.utils.callback.onLoginError(e.getMessage());
            }
            tokenHandler.utils.callback = null;
            return;
        }
        // The callback is null if the activity was destroyed during the requests; the profile is
        // then dropped.
        if (tokenHandler.utils.callback != null) {
            UserInfo userInfo = new UserInfo();
            // A fixed 2592000000 ms is 30 days (30 × 86400000); QQ logins use the server's
            // expires_in instead.
            userInfo.setExpireMillis(2592000000L);
            userInfo.setOpenId(openid);
            // Type 1 is treated as non-QQ by LoginActivity, which labels the login as WeChat.
            userInfo.setLoginType(1);
            userInfo.setNickname(nickname);
            userInfo.setAvatarUrl(headimgurl);
            userInfo.setGender(gender);
            userInfo.setCountry(country);
            userInfo.setProvince(province);
            userInfo.setCity(city);
            tokenHandler.utils.callback.onUserInfo(userInfo);
        }
        tokenHandler.utils.callback = null;
    }
}
