/*
 * Receives one login outcome: a profile, an error description or a cancellation.
 */
package com.eltetia.library_login_share;

import app.model.UserInfo;

public interface LoginCallback {
    void onUserInfo(UserInfo userInfo);
    void onLoginError(String description);
    void onLoginCancel();
}
