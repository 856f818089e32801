/*
 * Holds a mode number, a drawable resource id and a string resource id, all set only by the
 * constructor and read through getters.
 */
package com.cy.module_camera.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class MenuBean {
    private int mode;
    @DrawableRes
    private int srcID;
    @StringRes
    private int strId;

    public MenuBean(int mode, int srcID, int strId) {
        this.mode = mode;
        this.srcID = srcID;
        this.strId = strId;
    }

    public int getMode() {
        return mode;
    }

    public int getSrcId() {
        return srcID;
    }

    public int getStrId() {
        return strId;
    }
}
