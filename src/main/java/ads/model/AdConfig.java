package ads.model;

import app.data.BaseResponse;
import json.JsonName;

public class AdConfig extends BaseResponse<AdConfig.Settings2> {

    public static final int CSJ_YLH = 0;
    public static final int YLH_CSJ = 1;
    public static final int HALF = 2;
    public static final int RANDOM = 3;
    public static final int CSJ = 4;//穿山甲
    public static final int YLH = 5;//优量汇
    public static final int NONE = 6;//不使用广告

    public static class Settings2 {
        // 取值为上面的模式常量
        @JsonName("mode")
        private Integer mode;

        @JsonName("csj")
        private CsjIds csj;

        @JsonName("ylh")
        private YlhIds ylh;

        @JsonName("inter_limit_time")
        private Integer inter_limit_time;

        @JsonName("inter_limit_count")
        private Integer inter_limit_count;

        @JsonName("inter_limit_count_time")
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

        public Integer getInterLimitTime() {
            return inter_limit_time;
        }

        public Integer getInterLimitCount() {
            return inter_limit_count;
        }

        public boolean isInterLimitCountTime() {
            return inter_limit_count_time;
        }

        public static class CsjIds {
            @JsonName("appID")
            private String appID;
            @JsonName("interID")
            private String interID;
            @JsonName("interDialogID")
            private String interDialogID;
            @JsonName("drawVerticeID")
            private String drawVerticeID;
            @JsonName("nativeID")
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

        public static class YlhIds {
            @JsonName("appID")
            private String appID;
            @JsonName("interID")
            private String interID;
            @JsonName("interDialogID")
            private String interDialogID;
            @JsonName("drawVerticeID")
            private String drawVerticeID;
            @JsonName("nativeID")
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
