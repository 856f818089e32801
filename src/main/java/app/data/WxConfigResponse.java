/*
 * Response envelope whose data holds wxappid and wxsecret strings, each of which can only be read,
 * through its getter.
 */
package app.data;

public class WxConfigResponse extends BaseResponse<WxConfigResponse.WxConfig>{

    public static class WxConfig {
        private String wxappid;
        private String wxsecret;

        public String getWxappid() {
            return wxappid;
        }

        public String getWxsecret() {
            return wxsecret;
        }
    }

}
