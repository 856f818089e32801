/*
 * Defines six integer alignment codes and a nested TextBean of per-text defaults; the outer object
 * keeps two boolean flags and a map from integer keys to TextBean entries.
 */
package com.cy.module_camera.bean;

import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

public class FreeTypeTextBean {
    /**
     * The codes run from 0 to 5, and TextBean.textAlign defaults to 2, the horizontal centre code.
     */
    public static final int TEXT_ALIGN_HORIZONTAL_LEFT = 0x00;
    public static final int TEXT_ALIGN_HORIZONTAL_RIGHT = 0x01;
    public static final int TEXT_ALIGN_HORIZONTAL_CENTER = 0x02;
    public static final int TEXT_ALIGN_VERTICAL_LEFT = 0x03;
    public static final int TEXT_ALIGN_VERTICAL_RIGHT = 0x04;
    public static final int TEXT_ALIGN_VERTICAL_CENTER = 0x05;

    public static class TextBean {
        /**
         * This is resolved for each new TextBean from the external storage directory.
         */
        public String path = Environment.getExternalStorageDirectory() + "/msyh.ttc";
        public String text = "";
        public float textSize = 36;
        public float r = 1.0f;
        public float g = 1.0f;
        public float b = 1.0f;
        public float a = 1.0f;
        public float centerX;
        public float centerY;
        public int textAlign = TEXT_ALIGN_HORIZONTAL_CENTER;
    }

    private boolean showProduct = true;
    private boolean showTime = true;
    private Map<Integer, TextBean> mapTextBean = new HashMap<>();
}
