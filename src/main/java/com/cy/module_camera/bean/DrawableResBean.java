/*
 * Holds a drawable resource id paired with a string resource id.
 */
package com.cy.module_camera.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class DrawableResBean {
    @DrawableRes
    private int resId_pic;
    @StringRes
    private int resId_string;
}
