/*
 * Shows DialogShuiyin for the activity's stickerView and moves its menu to page 1. It lays out the
 * decor view so the pages' views exist. On the text page, a hex colour typed into the EditText
 * must set the wenbenBean channels as 0–1 floats. The test then walks up from the EditText to the
 * nearest ViewPager and switches it to the position page, where tapping italic must update
 * placeBean and the stickerView's paint. Native graphics mode gives a real Typeface to check.
 */
package com.cy.module_camera.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import settings.CameraSettings;

/** The watermark style sheet: its colour and style choices reach the watermark drawn over the preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogShuiyinTest {

    @Test
    public void styleSetsTheWatermark() {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        DialogShuiyin dialog = new DialogShuiyin(activity, activity.stickerView);
        dialog.show();
        ViewPager menu = dialog.findViewById(R.id.ViewPager);
        menu.setCurrentItem(1);
        layout(dialog);

        // 样式 → 文本: a colour typed as hex
        EditText hex = dialog.findViewById(R.id.EditText);
        // FF0000 gives red 0xFF/255 = 1.0 and green 0x00 = 0.
        hex.setText("FF0000");
        assertEquals(1f, CameraSettings.appTextConfig.wenbenBean.r_text, 0.001f);
        assertEquals(0f, CameraSettings.appTextConfig.wenbenBean.g_text, 0.001f);
        // a non-hex digit leaves the colour as it was
        hex.setText("00FF0G");
        // 00FF0G would set red to 0, so red still at 1 shows the invalid string changed nothing.
        assertEquals(1f, CameraSettings.appTextConfig.wenbenBean.r_text, 0.001f);

        // 样式 → 位置: italic
        View style = hex;
        // The nearest ViewPager above the EditText is the style sheet's inner pager, not the menu.
        while (!(style instanceof ViewPager)) {
            style = (View) style.getParent();
        }
        ((ViewPager) style).setCurrentItem(1);
        layout(dialog);
        dialog.findViewById(R.id.tv_italic).performClick();
        assertTrue(CameraSettings.appTextConfig.placeBean.italic);
        assertTrue(activity.stickerView.paint.getTypeface().isItalic());
        // The expected style is BOLD_ITALIC, not ITALIC, so the bold part is kept along with
        // italic.
        assertEquals(Typeface.BOLD_ITALIC, CameraSettings.appTextConfig.placeBean.typeface_style);
    }

    /**
     * The decor view must be measured and laid out for the pager's pages to be created; the idle
     * runs what that posts.
     */
    private static void layout(DialogShuiyin dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
    }
}
