package app.data;

import app.json.JsonName;

/**
 * The data payload is an AdSlot2; its fields are bound by their JsonName keys.
 */
public class AdSlotResponse extends BaseResponse<AdSlotResponse.AdSlot2> {

    public static class AdSlot2 {
        @JsonName("objectId")
        private String objectId;
        @JsonName("appName")
        private String appName;
        @JsonName("pkgName")
        private String pkgName;
        @JsonName("versionCode")
        private Integer versionCode;
        @JsonName("content")
        private String content;
        @JsonName("createdAt")
        private String createdAt;
        @JsonName("updatedAt")
        private String updatedAt;
        @JsonName("homeShow")
        private Boolean homeShow;
        @JsonName("downloadAdvance")
        private Boolean downloadAdvance;

        /**
         * apk has no JsonName, unlike the other fields.
         */
        private ApkInfo apk;

        public ApkInfo getApk() {
            return apk;
        }

        public String getContent() {
            return content;
        }

        public static class ApkInfo {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        /**
         * Boxed getters can return null, so callers must check before unboxing.
         */
        public Boolean getDownloadAdvance() {
            return downloadAdvance;
        }

        public Boolean getHomeShow() {
            return homeShow;
        }

        public Integer getVersionCode() {
            return versionCode;
        }
    }

}
