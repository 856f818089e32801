/*
 * Plain mutable settings for an app-name text overlay. It holds flags for which pieces of text to
 * show, font source strings, and nested colour, placement and shadow objects. The nested objects
 * are built with the outer one, so they are non-null until a caller replaces them.
 */
package app.editor;

import android.graphics.Typeface;

public class AppTextConfig {

    /**
     * Colour channels are floats that each start at 1, and there is no alpha field here.
     */
    public static class AppTextColor {
        public float r_text = 1;
        public float g_text = 1;
        public float b_text = 1;
    }


    public static class AppPlaceStyle {

        /**
         * The margins and their bounds have no initializer, so they start at 0.
         */
        public float margin_y;
        public float margin_y_max;
        public float margin_y_min;

        public float margin_x;
        public float margin_x_max;
        public float margin_x_min;

        /**
         * scale starts at 10, the bottom of its 10 to 200 bounds, and nothing in this class clamps
         * it.
         */
        public final float scale_min = 10f;
        public final float scale_max = 200f;
        public float scale = 10;

        /**
         * bold, italic and typeface_style are set independently. typeface_style starts as
         * Typeface.BOLD to match bold=true and italic=false, so change them together.
         */
        public boolean bold = true;
        public boolean italic = false;
        public int typeface_style = Typeface.BOLD;
    }


    public static class AppShadowStyle {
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
    public String text = "";

    public boolean show_appName = true;
    public String text_product = "";

    public String text_text = "";

    public boolean show_product = false;
    public boolean show_text = false;

    public boolean show_time = false;


    public String font_category = "";
    public String font_url = "";
    public String pathFont = "";

    public AppTextColor wenbenBean = new AppTextColor();
    public AppPlaceStyle placeBean = new AppPlaceStyle();
    public AppShadowStyle shadowBean = new AppShadowStyle();


    public AppTextConfig() {

    }

}
