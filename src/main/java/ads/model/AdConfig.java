/*
 * Describes the ad configuration that Gson reads from a response whose body is a Settings2.
 * Settings2 holds one mode value, one id set per network, and the limit values for interstitials.
 * The mode constants are plain ints to compare against getMode(). CsjIds and YlhIds use the same
 * JSON keys, so the ids for either network are read the same way.
 */
package ads.model;

import app.data.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * The generic argument ties the response body to Settings2, so a parse fills the nested id objects
 * too.
 */
public class AdConfig extends BaseResponse<AdConfig.Settings2> {

    /**
     * The seven mode values, 0 to 6, that Settings2.mode is expected to hold.
     */
    public static final int CSJ_YLH = 0;
    public static final int YLH_CSJ = 1;
    public static final int HALF = 2;
    public static final int RANDOM = 3;
    public static final int CSJ = 4;//穿山甲
    public static final int YLH = 5;//优量汇
    public static final int NONE = 6;//不使用广告

    public static class Settings2 {
        // 取值为上面的模式常量
        @SerializedName("mode")
        private Integer mode;

        @SerializedName("csj")
        private CsjIds csj;

        @SerializedName("ylh")
        private YlhIds ylh;

        /**
         * This is a boxed Integer, so a missing key leaves it null and callers must check before
         * they unbox it.
         */
        @SerializedName("inter_limit_time")
        private Integer inter_limit_time;

        @SerializedName("inter_limit_count")
        private Integer inter_limit_count;

        /**
         * This is a primitive boolean, so a missing key reads as false and not as null.
         */
        @SerializedName("inter_limit_count_time")
        private boolean inter_limit_count_time;

        public Integer getMode() {
            return mode;
        }

        public YlhIds getYlh() {
            return ylh;
        }

        public CsjIds getCsj() {
            return csj;
        }

        /**
         * Returns the raw boxed value, which is null when the JSON left the key out.
         */
        public Integer getInterLimitTime() {
            return inter_limit_time;
        }

        public Integer getInterLimitCount() {
            return inter_limit_count;
        }

        public boolean isInterLimitCountTime() {
            return inter_limit_count_time;
        }

        /**
         * Filled from the "csj" object. The getters change the JSON "ID" suffix to "Id".
         */
        public static class CsjIds {
            @SerializedName("appID")
            private String appID;
            @SerializedName("interID")
            private String interID;
            @SerializedName("interDialogID")
            private String interDialogID;
            @SerializedName("drawVerticeID")
            private String drawVerticeID;
            @SerializedName("nativeID")
            private String nativeID;

            public String getAppId() {
                return appID;
            }

            public String getInterId() {
                return interID;
            }

            public String getInterDialogId() {
                return interDialogID;
            }

            public String getDrawVerticeId() {
                return drawVerticeID;
            }

            public String getNativeId() {
                return nativeID;
            }

        }

        /**
         * Has the same key layout as CsjIds and is filled from the "ylh" object.
         */
        public static class YlhIds {
            @SerializedName("appID")
            private String appID;
            @SerializedName("interID")
            private String interID;
            @SerializedName("interDialogID")
            private String interDialogID;
            @SerializedName("drawVerticeID")
            private String drawVerticeID;
            @SerializedName("nativeID")
            private String nativeID;

            public String getAppId() {
                return appID;
            }

            public String getInterId() {
                return interID;
            }

            public String getInterDialogId() {
                return interDialogID;
            }

            public String getDrawVerticeId() {
                return drawVerticeID;
            }

            public String getNativeId() {
                return nativeID;
            }
        }
    }
}
