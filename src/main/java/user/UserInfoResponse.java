package user;

import app.data.BaseResponse;

/**
 * The server's account record of the signed-in user: id and VIP state. Answered by "login" and
 * "queryOrder" and stored whole as JSON in the session preferences under "dg-35fd354g453y45uth--".
 */
public class UserInfoResponse extends BaseResponse<UserInfoResponse.UserInfo> {

    public static class UserInfo {
        private String objectId;
        private boolean vip;
        private boolean svip;
        private boolean vipExpired;
        private int months;
        private String expireDate;

        public String getObjectId() {
            return objectId;
        }

        /** A VIP for a number of months. */
        public boolean isVip() {
            return vip;
        }

        /** A VIP for ever (SVIP). */
        public boolean isSvip() {
            return svip;
        }

        public boolean isVipExpired() {
            return vipExpired;
        }

        public int getMonths() {
            return months;
        }

        public String getExpireDate() {
            return expireDate;
        }
    }
}
