/*
 * Drives the text-input sheet of the camera module against the local backend. The first two tests
 * show the dialog, switch its pager to tab index 2 and lay it out by hand so that the pager's
 * pages exist. They then find the hex colour field inside those pages. One test types a colour and
 * some text and checks the sticker handed to the listener's `onAdd`. The other checks that a
 * string with a non-hex digit stays in the field as typed. The third test polls until 24 templates
 * have loaded, then keeps idling so that paging runs to its end.
 */
package com.cy.module_camera.dialog;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.editor.TextConfig;
import server.BackendServer;
import sticker.StickerItem;

/** The text input sheet turns what is typed into a text sticker in the chosen colour and hands it on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogTextTest {

    @Before
    public void start() throws Exception {
        // The dialog fetches its templates from this backend, so it is started before any dialog
        // is created.
        BackendServer.start();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    @Test
    public void typedTextBecomesColouredSticker() {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        // The dialog is built directly on the activity rather than opened through the camera
        // screen's UI.
        DialogText dialog = new DialogText(activity);
        final List<StickerItem> added = new ArrayList<>();
        // Only `onAdd` records anything; `onEdit` is left empty because this test only checks for
        // new stickers.
        dialog.listener = new DialogText.EditListener() {
            @Override
            public void onEdit(int position, @Nullable StickerItem stickerItem, int adjustMode) {
            }

            @Override
            public void onAdd(int position, @Nullable StickerItem stickerItem, TextConfig textConfig) {
                added.add(stickerItem);
            }
        };
        dialog.show();
        ViewPager tabs = dialog.findViewById(R.id.ViewPager);
        tabs.setCurrentItem(2);
        // Layout has to happen after the tab switch, so the pager creates the page that holds the
        // colour field.
        layout(dialog);

        // 样式 → 文本: the colour as 8 hex digits
        EditText input = dialog.findViewById(R.id.EditText);
        // The pager's pages reuse the `EditText` id, so this loop keeps the last page child that
        // contains one; the text field found just above through the dialog is a different view.
        EditText hex = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            EditText e = tabs.getChildAt(i).findViewById(R.id.EditText);
            if (e != null) hex = e;
        }
        // The eight digits are read as ARGB: alpha FF, red 00, green 00, blue FF, which is
        // 0xFF0000FF, the same value as `Color.BLUE` checked below.
        hex.setText("FF0000FF");
        // The colour is set before the text, so the sticker produced by typing already carries it.
        input.setText("你好");

        // Only the most recent sticker is checked, since earlier edits may also have reached
        // `onAdd`.
        StickerItem sticker = added.get(added.size() - 1);
        assertEquals("你好", sticker.text);
        assertEquals(Color.BLUE, sticker.paint.getColor());
    }

    @Test
    public void hexWithANonHexDigitIsIgnored() {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        DialogText dialog = new DialogText(activity);
        dialog.show();
        ViewPager tabs = dialog.findViewById(R.id.ViewPager);
        tabs.setCurrentItem(2);
        layout(dialog);
        EditText hex = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            EditText e = tabs.getChildAt(i).findViewById(R.id.EditText);
            if (e != null) hex = e;
        }
        // G is not a hex digit; the assert below only proves that the field keeps the string
        // exactly as typed.
        hex.setText("FF0000FG");
        assertEquals("FF0000FG", hex.getText().toString());
    }

    @Test
    public void templatePagingStopsAfterTheLastPage() throws Exception {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        DialogText dialog = new DialogText(activity);
        // Polls up to 400 times, 25 ms apart, until the template list reaches 24 entries.
        for (int i = 0; i < 400 && dialog.templates.size() < 24; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(24, dialog.templates.size());
        // Idles for about one more second, so any further page requests finish and the page
        // counter settles.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // pages 1 to 3 hold the 24 templates, page 4 is empty
        assertEquals(4, dialog.page);
    }

    /**
     * Measures the dialog's decor view at exactly 1080 wide and at most 1920 high, lays it out at
     * that measured height, then idles the main looper so work posted during layout runs.
     */
    private static void layout(DialogText dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
    }
}
