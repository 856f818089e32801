/*
 * Plain mutable settings for a general text overlay: the text, a time flag, font source strings,
 * and nested colour, placement and shadow objects created with the outer one. It mirrors
 * AppTextConfig but adds alpha, alignment, vertical layout, and letter and line spacing. It also
 * uses a much smaller scale range.
 */
package app.editor;

import android.graphics.Paint;
import android.graphics.Typeface;

public class TextConfig {

    public static class TextColor {
        public float r_text = 1;
        public float g_text = 1;
        public float b_text = 1;
        public float a_text = 1;
    }


    public static class PlaceStyle {
        public int position_align = 0;

        public final float scale_min = 0.1f;
        public final float scale_max = 10f;
        /**
         * scale starts at 1, inside its final 0.1 to 10 bounds, and nothing here clamps it.
         */
        public float scale = 1;

        public boolean vertical = false;
        public Paint.Align align = Paint.Align.CENTER;
        public boolean bold = true;
        public boolean italic = false;
        public int typeface_style = Typeface.BOLD;

        /**
         * Unlike the scale bounds, the spacing bounds are not final, so callers can change them.
         */
        public float letterSpace_min = 0f;
        public float letterSpace_max = 10f;
        public float letterSpace = 0;

        public float lineSpace_min = 0f;
        public float lineSpace_max = 10f;
        public float lineSpace = 0;
    }


    public static class ShadowStyle {
        public float r_shadow = 0;
        public float g_shadow = 0;
        public float b_shadow = 0;
        public float a_shadow = 1;

        public final float radius_min = 0;
        public final float radius_max = 10f;
        public float radius = 1;

        public final float dx_min = 0;
        public final float dx_max = 100f;
        public float dx = 4;

        public final float dy_min = 0;
        public final float dy_max = 100f;
        public float dy = 4;

        public final float radius_light_min = 0;
        public final float radius_light_max = 50f;
        public float radius_light = 0;

    }



    public boolean open = true;
    /**
     * Has no initializer, so text is null by default, unlike the empty string in AppTextConfig.
     */
    public String text;
    public boolean showTime = false;
    public String font_category = "";
    public String font_url = "";
    public String pathFont = "";
    public TextColor wenbenBean = new TextColor();
    public PlaceStyle placeBean = new PlaceStyle();
    public ShadowStyle shadowBean = new ShadowStyle();


    public TextConfig() {

    }
}
