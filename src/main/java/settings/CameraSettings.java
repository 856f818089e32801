package settings;

import android.graphics.Color;

import androidx.annotation.StringRes;

import com.cy.module_camera.R;

import java.util.ArrayList;
import java.util.List;

import app.editor.AppTextConfig;
import app.editor.ParamTree;
import app.editor.TabConfig;
import app.editor.TextConfig;

/**
 * The camera's effect settings for the running app: the parameter tree the preview renders with,
 * the text sticker and watermark styles, the remembered tabs of the effects sheet.
 */
public class CameraSettings {
    /**
     * Preference keys of the saved text sticker style and watermark style (JSON).
     */
    public static final String KEY_TEXT_STYLE = "KEY_TEXT_STYLE";
    public static final String KEY_APP_TEXT_STYLE = "KEY_APP_TEXT_STYLE";

    public static ParamTree filterParams = new ParamTree();
    public static TextConfig textConfig = new TextConfig();
    public static AppTextConfig appTextConfig = new AppTextConfig();
    public static TabConfig tabConfig = new TabConfig();
    public static List<Option> options = new ArrayList<>();

    /**
     * Titles of the effects sheet's groups: 0 emoticon, 1 beauty, 2 colour adjust, 3 filter,
     * 4 effects, 5 photo frame, 6 text, 7 watermark.
     */
    @StringRes
    public static int getMenuTitle(int id) {
        switch (id) {
            case 0:
                return R.string.camera_menu_emo;
            case 1:
                return R.string.camera_menu_meiyan;
            case 2:
                return R.string.camera_menu_tiaose;
            case 3:
                return R.string.camera_menu_filter;
            case 4:
                return R.string.camera_menu_texiao;
            case 5:
                return R.string.camera_menu_frame;
            case 6:
                return R.string.camera_menu_wenzi;
            default:
                return R.string.camera_menu_shuiyin;
        }
    }

    /**
     * "All" and the 12 hue bands of the HSL page, in the order of SsmcParams' bands.
     */
    public static List<HslItem> getHslItems() {
        int[] names = {R.string.all, R.string.hsl_red, R.string.hsl_orange, R.string.hsl_yellow,
                R.string.hsl_yellow_green, R.string.hsl_green, R.string.hsl_cyan_green, R.string.hsl_cyan,
                R.string.hsl_sky_blue, R.string.hsl_blue, R.string.hsl_purple, R.string.hsl_magenta,
                R.string.hsl_rose};
        List<HslItem> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // 全部用白色，各色段取 30 度一段的色相
            float hue = (i - 1) * 30f;
            int color = i == 0 ? 0xFFFFFFFF : Color.HSVToColor(new float[]{hue, 1f, 1f});
            int dark = i == 0 ? 0xFF222222 : Color.HSVToColor(new float[]{hue, 1f, 0.2f});
            int[] hueColors = new int[12];
            for (int j = 0; j < 12; j++) {
                // 色相条：所有颜色，或本色段前后各 60 度
                float h = i == 0 ? j * 30f : hue - 60f + j * (120f / 11);
                hueColors[j] = Color.HSVToColor(new float[]{(h + 360f) % 360f, 1f, 1f});
            }
            list.add(new HslItem(color, names[i], hueColors, dark));
        }
        return list;
    }

    public static class MenuItem {
        public int id;
        @StringRes
        public int titleRes;
        public boolean vip;

        public MenuItem(int id, @StringRes int titleRes, boolean vip) {
            this.id = id;
            this.titleRes = titleRes;
            this.vip = vip;
        }
    }

    public static class HslItem {
        public int color;
        @StringRes
        public int nameRes;
        public int[] hueColors;
        public int darkColor;

        public HslItem(int color, @StringRes int nameRes, int[] hueColors, int darkColor) {
            this.color = color;
            this.nameRes = nameRes;
            this.hueColors = hueColors;
            this.darkColor = darkColor;
        }
    }

    /**
     * A saved choice of the effects sheet (read, never filled).
     */
    public static class Option {
    }
}
