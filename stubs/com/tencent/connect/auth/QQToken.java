// Stand-in for the Tencent QQ open SDK (com.tencent.connect.auth.QQToken): the app id, token and open id of a session.
package com.tencent.connect.auth;

public class QQToken {
    public String appId;
    public String accessToken;
    public String expiresIn;
    public String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
