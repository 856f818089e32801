/*
 * Describes the response whose data is one AdSlot2 record. The JSON keys are bound by
 * SerializedName. The apk object has no annotation, so it maps by its field name, apk, and
 * ApkInfo's url works the same way. The boxed getters return null when the JSON omits a key, so
 * callers must check before unboxing homeShow, downloadAdvance or versionCode.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

public class AdSlotResponse extends BaseResponse<AdSlotResponse.AdSlot2> {

    public static class AdSlot2 {
        @SerializedName("objectId")
        private String objectId;
        @SerializedName("appName")
        private String appName;
        @SerializedName("pkgName")
        private String pkgName;
        @SerializedName("versionCode")
        private Integer versionCode;
        @SerializedName("content")
        private String content;
        @SerializedName("createdAt")
        private String createdAt;
        @SerializedName("updatedAt")
        private String updatedAt;
        @SerializedName("homeShow")
        private Boolean homeShow;
        @SerializedName("downloadAdvance")
        private Boolean downloadAdvance;

        /**
         * Null when the response has no apk object, so getApk().getUrl() needs a null check first.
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
