/*
 * Response type whose payload is a list of DataBean entries. Each entry exposes a name, a vip flag
 * and a nested FileBean that gives a url, all through getters only.
 */
package com.cy.module_camera.bean;

import java.util.List;

import app.data.BaseResponse;

public class ShutterListBean extends BaseResponse<List<ShutterListBean.DataBean>> {

    public static class DataBean {

        private String name;
        private FileBean sound;
        private boolean vip;

        public String getName() {
            return name;
        }

        public FileBean getSound() {
            return sound;
        }

        public boolean isVip() {
            return vip;
        }

        public static class FileBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
