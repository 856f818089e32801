/*
 * Notified after a successful server login, with the provider profile and the server response.
 */
package com.eltetia.library_login_share;

import user.UserInfoResponse;
import app.model.UserInfo;

public interface LoginResultListener {
    void onLoginResult(UserInfo userInfo, UserInfoResponse accessInfo);
}
