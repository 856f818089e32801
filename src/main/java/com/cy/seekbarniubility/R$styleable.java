/*
 * Groups the R$attr ids into three arrays, each sorted ascending, and pairs them with index
 * constants giving a named id's position, so SeekBarGradient[SeekBarGradient_height_bar] is
 * SeekBarGradient[3], equal to R$attr.height_bar.
 */
package com.cy.seekbarniubility;

public final class R$styleable {
    /**
     * Position 2 holds R$attr.radius; positions 3 and 4 hold the top-left and top-right radius
     * ids.
     */
    public static final int RoundFrameLayout_radius = 2;
    public static final int[] RoundFrameLayout = { 2130968671, 2130968673,
            2130969487 , 2130969698, 2130969699 };

    public static final int RoundFrameLayout_bottomLeftRadius = 0;
    public static final int RoundFrameLayout_bottomRightRadius = 1;

    public static final int[] SeekBarGradient = { 2130968840, 2130968924,
            2130968929, 2130969145, 2130969488, 2130969489, 2130969490 };

    public static final int SeekBarGradient_color_indicator = 0;
    public static final int SeekBarGradient_cy_color_end = 1;
    public static final int SeekBarGradient_cy_color_start = 2;
    public static final int SeekBarGradient_height_bar = 3;
    public static final int SeekBarGradient_radius_bar = 4;
    public static final int SeekBarGradient_radius_indicator_normal = 5;
    public static final int SeekBarGradient_radius_indicator_touch = 6;

    /**
     * Shared ids such as color_indicator, height_bar and the radii sit one index higher here than
     * in SeekBarGradient, so index constants from one array must not be used with the other.
     */
    public static final int[] SeekBarSimple = { 2130968839, 2130968840,
            2130968841, 2130968842, 2130969145, 2130969488, 2130969489, 2130969490 };

    public static final int SeekBarSimple_color_bar = 0;
    public static final int SeekBarSimple_color_indicator = 1;
    public static final int SeekBarSimple_color_one = 2;
    public static final int SeekBarSimple_color_second = 3;
    public static final int SeekBarSimple_height_bar = 4;
    public static final int SeekBarSimple_radius_bar = 5;
    public static final int SeekBarSimple_radius_indicator_normal = 6;
    public static final int SeekBarSimple_radius_indicator_touch = 7;
}
