/*
 * Index constants into the SimpleSwitchButton attribute array, where each index points at the
 * matching R$attr id. For example, SimpleSwitchButton_cy_color_stroke = 4 selects the fifth entry,
 * 2130968930, which equals R$attr.cy_color_stroke.
 */
package com.cy.switchbuttonniubility;

public final class R$styleable {
    public static final int SimpleSwitchButton_cy_checked_ = 0;
    public static final int SimpleSwitchButton_cy_color_bg = 1;
    public static final int SimpleSwitchButton_cy_color_indicator = 2;
    public static final int SimpleSwitchButton_cy_color_shadow = 3;
    public static final int SimpleSwitchButton_cy_color_stroke = 4;
    public static final int SimpleSwitchButton_cy_color_tint = 5;
    public static final int SimpleSwitchButton_cy_shadow_dx = 6;
    public static final int SimpleSwitchButton_cy_shadow_dy = 7;
    public static final int SimpleSwitchButton_cy_shadow_radius = 8;
    public static final int SimpleSwitchButton_cy_width_stroke = 9;
    /**
     * Entry order must stay in step with the index constants above, or each index would read a
     * different attribute than its name says.
     */
    public static final int[] SimpleSwitchButton = {2130968916, 2130968922, 2130968926, 2130968928, 2130968930, 2130968931, 2130968972, 2130968973, 2130968975, 2130969003};
}
