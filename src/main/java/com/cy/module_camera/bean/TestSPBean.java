/*
 * Holds public fields with default values; the nested DataBean reference starts out null.
 */
package com.cy.module_camera.bean;

public class TestSPBean {
    public int abd = 0;
    public String guapi = "guapi";
    public DataBean dataBean;

    public static class DataBean {
        public int iii = 0;
        public String mapi = "mapi";
    }
}
