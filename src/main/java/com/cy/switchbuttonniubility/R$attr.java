/*
 * Integer resource ids for the switch button's custom attributes, one constant per attribute;
 * R$styleable.SimpleSwitchButton lists these same ids in this same order.
 */
package com.cy.switchbuttonniubility;

public final class R$attr {
    public static final int cy_checked_ = 2130968916;
    public static final int cy_color_bg = 2130968922;
    public static final int cy_color_indicator = 2130968926;
    public static final int cy_color_shadow = 2130968928;
    public static final int cy_color_stroke = 2130968930;
    public static final int cy_color_tint = 2130968931;
    public static final int cy_shadow_dx = 2130968972;
    public static final int cy_shadow_dy = 2130968973;
    public static final int cy_shadow_radius = 2130968975;
    public static final int cy_width_stroke = 2130969003;
}
