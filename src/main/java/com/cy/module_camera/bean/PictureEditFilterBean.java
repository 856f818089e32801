/*
 * Pairs a string field with an integer string resource id.
 */
package com.cy.module_camera.bean;

import androidx.annotation.StringRes;

public class PictureEditFilterBean {
    private String type_filter;
    @StringRes
    private int id;

}
