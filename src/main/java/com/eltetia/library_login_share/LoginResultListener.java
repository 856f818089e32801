package com.eltetia.library_login_share;

import app.model.AccessInfo;
import app.model.UserInfo;

public interface LoginResultListener {
    void onLoginResult(UserInfo userInfo, AccessInfo accessInfo);
}
