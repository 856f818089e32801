/*
 * Drives DialogFilterEdit, the camera's effects sheet, against the local BackendServer.
 * CameraSettings.filterParams is reset before each test. Helpers open the sheet, switch its outer
 * pager and find inner pagers by adapter class. Others poll until server-loaded lists appear,
 * idling the main looper up to 400 times at 25 ms. Tests check that choices add entries to
 * filterParams by type and switch the camera view's flags: 3 filter, 0 emoticon, 5 photo frame, 4
 * effect, 2 colour adjust. They also cover the master and reset switches, the VIP watermark's
 * login prompt and the text tab's stickers.
 */
package com.cy.module_camera.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.R;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import com.cy.tablayoutniubility.BaseSimplePageAdapter;
import com.eltetia.library_login_share.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.editor.MaterialListResult;
import app.editor.ParamTree;
import server.BackendServer;
import settings.CameraSettings;

/** The camera's effects sheet, opened from the effects button as the camera screen joins it. */
@RunWith(RobolectricTestRunner.class)
public class DialogFilterEditTest {

    @Before
    public void start() throws Exception {
        BackendServer.start();
        // filterParams is static, so a fresh tree keeps entries from an earlier test from
        // satisfying the waits here.
        CameraSettings.filterParams = new ParamTree();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /**
     * The click must leave activity.filterDialog showing.
     */
    static DialogFilterEdit open(Camera2Activity activity) {
        activity.findViewById(R.id.iv_filter).performClick();
        DialogFilterEdit sheet = activity.filterDialog;
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /** The inner pager of the sheet's page at position (tab order 1, 2, 0, 5, 4, 3, 6, 7). */
    static ViewPager page(DialogFilterEdit sheet, int position, Class<?> adapterClass) {
        // No smooth scroll, so the page switches at once; the idle then lets it be instantiated.
        sheet.viewPager.setCurrentItem(position, false);
        idle();
        // A ViewPager keeps neighbouring pages attached, so several children can hold an inner
        // pager; the adapter class picks the one asked for.
        for (int i = 0; i < sheet.viewPager.getChildCount(); i++) {
            ViewPager inner = sheet.viewPager.getChildAt(i).findViewById(R.id.ViewPager);
            if (inner != null && adapterClass.isInstance(inner.getAdapter())) return inner;
        }
        throw new AssertionError("no page " + position);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * At most 400 rounds of 25 ms, about 10 s, each idling the main looper so server callbacks can
     * run; the final assert fails the test on a timeout.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void filterTabListsServerFilters() throws Exception {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        DialogFilterEdit sheet = open(activity);
        // By the tab order above, position 5 holds id 3, the filter page.
        assertEquals(8, sheet.pageAdapter.list.size());
        assertEquals(3, sheet.pageAdapter.list.get(5).id);
        final ViewPager categories = page(sheet, 5, DialogFilterEdit.FilterPageAdapter.class);
        // Five filter categories come from the server.
        waitFor(() -> ((BaseSimplePageAdapter) categories.getAdapter()).list.size() == 5);
        final ViewPager filters = (ViewPager) findInner(categories);
        waitFor(() -> filters.getAdapter() != null && ((BaseSimplePageAdapter) filters.getAdapter()).list.size() > 0);
        MaterialListResult.MaterialItem first = (MaterialListResult.MaterialItem)
                ((BaseSimplePageAdapter) filters.getAdapter()).list.get(0);
        // The first filter of the first category in the server's data.
        assertEquals("人像1", first.getName());
    }

    /** Categories of the page at position, then its items of the first category: both from the server. */
    static ViewPager items(DialogFilterEdit sheet, int position, Class<?> adapterClass, int categories) throws Exception {
        // Waits for the tab count to reach categories, then for the first category's item pager to
        // fill.
        final ViewPager tabs = page(sheet, position, adapterClass);
        waitFor(() -> ((BaseSimplePageAdapter) tabs.getAdapter()).list.size() == categories);
        final ViewPager items = (ViewPager) findInner(tabs);
        waitFor(() -> items.getAdapter() != null && ((BaseSimplePageAdapter) items.getAdapter()).list.size() > 0);
        return items;
    }

    @Test
    public void eachTabListsServerItems() throws Exception {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        DialogFilterEdit sheet = open(activity);
        // Emoticons at position 2 and photo frames at position 3, each with two categories; the
        // first item names come from the server data.
        assertEquals("表情1", ((app.editor.TextListResult.TextItem) list(items(sheet, 2, DialogFilterEdit.EmoticonPageAdapter.class, 2)).get(0)).getName());
        assertEquals("简约1", ((app.editor.StickerList.StickerItem) list(items(sheet, 3, DialogFilterEdit.PhotoFramePageAdapter.class, 2)).get(0)).getName());
        // The effect tab count is read from the stub data, so the test follows that file.
        assertTrue(list(items(sheet, 4, DialogFilterEdit.EffectPageAdapter.class, count("get_texiao_tab"))).size() > 0);
        assertTrue(list(items(sheet, 5, DialogFilterEdit.FilterPageAdapter.class, 5)).size() > 0);
        // beauty → skin colour: the custom page, then the server's skin-colour tabs
        ViewPager beauty = page(sheet, 0, DialogFilterEdit.BeautyPageAdapter.class);
        beauty.setCurrentItem(1, false);
        idle();
        ViewPager skin = null;
        for (int i = 0; i < beauty.getChildCount(); i++) {
            ViewPager v = beauty.getChildAt(i).findViewById(R.id.ViewPager);
            if (v != null && v.getAdapter() instanceof FilterTabPageAdapter) skin = v;
        }
        final ViewPager skinTabs = skin;
        int skinCount = count("getSkinColorTab");
        // One custom page plus one tab per skin-colour item from the server.
        waitFor(() -> list(skinTabs).size() == 1 + skinCount);
    }

    static java.util.List<?> list(ViewPager pager) {
        return ((BaseSimplePageAdapter) pager.getAdapter()).list;
    }

    /**
     * Counts the "items" array of the stub data file named after the server action.
     */
    static int count(String action) throws Exception {
        String json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/" + action + ".json")), "UTF-8");
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("items").size();
    }

    /** Picks item index of the page at position (its inner pager's page, as a tap on its tab does). */
    static void choose(DialogFilterEdit sheet, int position, Class<?> adapterClass, int categories, int index) throws Exception {
        ViewPager items = items(sheet, position, adapterClass, categories);
        // Selecting the item pager's page has the same effect as a tap on its tab.
        items.setCurrentItem(index, false);
        idle();
    }

    @Test
    public void choicesChangeTheRenderedTreeAndMasterSwitchRestoresThem() throws Exception {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        DialogFilterEdit sheet = open(activity);
        choose(sheet, 5, DialogFilterEdit.FilterPageAdapter.class, 5, 1);
        // 人像2 is of type 3
        waitFor(() -> CameraSettings.filterParams.getEntry(3) != null
                && CameraSettings.filterParams.getEntry(3).getTypeFilter() == 3);
        assertTrue(activity.cameraView.haveFilter);
        // Item 1 of the emoticons adds entry 0 and turns haveEmo on.
        choose(sheet, 2, DialogFilterEdit.EmoticonPageAdapter.class, 2, 1);
        waitFor(() -> CameraSettings.filterParams.getEntry(0) != null);
        assertTrue(activity.cameraView.haveEmo);
        // the emoticon group switched off on its page stays off through the master switch
        ((DialogFilterEdit.EmoticonPageAdapter) page(sheet, 2, DialogFilterEdit.EmoticonPageAdapter.class).getAdapter())
                .switchView.performClick();
        // Switching off on its own page closes entry 0 and clears haveEmo.
        assertFalse(CameraSettings.filterParams.getEntry(0).isOpen());
        assertFalse(activity.cameraView.haveEmo);
        choose(sheet, 3, DialogFilterEdit.PhotoFramePageAdapter.class, 2, 1);
        waitFor(() -> CameraSettings.filterParams.getEntry(5) != null);
        assertTrue(activity.cameraView.havePhotoFrame);
        // The frame choice is also kept in tabConfig under the type-5 menu title; item 1 is 简约2.
        assertEquals("简约2", CameraSettings.tabConfig.getTab2(activity.getString(CameraSettings.getMenuTitle(5))));
        choose(sheet, 4, DialogFilterEdit.EffectPageAdapter.class, count("get_texiao_tab"), 1);
        waitFor(() -> CameraSettings.filterParams.getEntry(4) != null);

        SimpleSwitchButton master = sheet.findViewById(R.id.SimpleSwitchButton);
        // Master off must close every entry in the tree and clear all three flags.
        master.performClick();
        assertFalse(master.isChecked());
        for (ParamTree.ParamEntry e : CameraSettings.filterParams.getMapParamsBean().values()) assertFalse(e.isOpen());
        assertFalse(activity.cameraView.haveFilter || activity.cameraView.havePhotoFrame || activity.cameraView.haveEmo);
        // Entries 3, 5 and 4 reopen with the master switch, and both the filter and frame flags
        // return.
        master.performClick();
        assertTrue(CameraSettings.filterParams.getEntry(3).isOpen());
        assertTrue(CameraSettings.filterParams.getEntry(5).isOpen());
        assertTrue(CameraSettings.filterParams.getEntry(4).isOpen());
        assertFalse(CameraSettings.filterParams.getEntry(0).isOpen());
        assertTrue(activity.cameraView.haveFilter && activity.cameraView.havePhotoFrame);
    }

    @Test
    public void resetSwitchesTurnOffWhatTheyName() throws Exception {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        DialogFilterEdit sheet = open(activity);
        // Item 0 is chosen so that entry 3 exists for the reset dialog to name.
        choose(sheet, 5, DialogFilterEdit.FilterPageAdapter.class, 5, 0);
        waitFor(() -> CameraSettings.filterParams.getEntry(3) != null);
        sheet.findViewById(R.id.iv_reset).performClick();
        DialogResetFilter reset = (DialogResetFilter) ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView rows = reset.findViewById(R.id.VerticalRecyclerView);
        // Lays out the reset list so its rows exist as children to search.
        layout(rows);
        View filterRow = null;
        // The row is found by the menu title for type 3, the filter.
        String filterName = activity.getString(CameraSettings.getMenuTitle(3));
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (filterName.equals(name.getText().toString())) filterRow = rows.getChildAt(i);
        }
        assertNotNull(filterRow);
        filterRow.findViewById(R.id.SimpleSwitchButton).performClick();
        assertFalse(CameraSettings.filterParams.getEntry(3).isOpen());
        assertFalse(activity.cameraView.haveFilter);
        // the filter page's own switch follows
        ViewPager tabs = page(sheet, 5, DialogFilterEdit.FilterPageAdapter.class);
        // The filter page's own switch is unchecked after the reset.
        assertFalse(((DialogFilterEdit.FilterPageAdapter) tabs.getAdapter()).switchView.isChecked());
    }

    @Test
    public void vipWatermarkSwitchAsksForLoginWhenLoggedOut() throws Exception {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        DialogFilterEdit sheet = open(activity);
        // Outer position 7 holds the app-name watermark switch.
        sheet.viewPager.setCurrentItem(7, false);
        idle();
        SimpleSwitchButton appName = null;
        for (int i = 0; i < sheet.viewPager.getChildCount(); i++) {
            View v = sheet.viewPager.getChildAt(i).findViewById(R.id.SimpleSwitchButton_appname);
            if (v != null) appName = (SimpleSwitchButton) v;
        }
        assertTrue(appName.isChecked());
        // When logged out, the tap leaves the switch checked and starts LoginActivity instead.
        appName.performClick();
        assertTrue(appName.isChecked());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void textTabAddsStickerTyped() throws Exception {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        DialogFilterEdit sheet = open(activity);
        // Outer position 6 is the text tab with iv_add_text.
        sheet.viewPager.setCurrentItem(6, false);
        idle();
        View add = null;
        for (int i = 0; i < sheet.viewPager.getChildCount(); i++) {
            View v = sheet.viewPager.getChildAt(i).findViewById(R.id.iv_add_text);
            if (v != null) add = v;
        }
        add.performClick();
        assertTrue(sheet.textDialog.isShowing());
        // Setting the text is enough; after idling, the text must be in the added list and be one
        // sticker on the stickerView.
        sheet.textDialog.editText.setText("你好");
        idle();
        assertEquals("你好", sheet.addedTextAdapter.list.get(0));
        assertEquals(1, activity.stickerView.getListSticker().size());
        assertEquals("你好", ((sticker.StickerItem) activity.stickerView.getListSticker().get(0)).text);
    }

    @Test
    public void colourAdjustSliderWritesTheTree() throws Exception {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        DialogFilterEdit sheet = open(activity);
        ViewPager adjust = page(sheet, 1, DialogFilterEdit.ColorAdjustPageAdapter.class);
        // binding the pages (colour balance among them) changes nothing
        for (int k = 0; k < adjust.getAdapter().getCount(); k++) {
            adjust.setCurrentItem(k, false);
            idle();
        }
        assertEquals(null, CameraSettings.filterParams.getEntry(2));
        adjust.setCurrentItem(0, false);
        idle();
        com.cy.seekbarniubility.SeekBarSimple bright = null;
        for (int i = 0; i < adjust.getChildCount(); i++) {
            View v = adjust.getChildAt(i).findViewById(R.id.SeekBarSimple_bright);
            if (v != null) bright = (com.cy.seekbarniubility.SeekBarSimple) v;
        }
        // Moving the brightness slider to 30 creates entry 2 and opens it.
        bright.setProgress(30);
        assertTrue(CameraSettings.filterParams.getEntry(2).isOpen());
    }

    /**
     * Exactly 1080 wide, at most 1920 tall, then laid out at the measured height so list rows are
     * created.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        idle();
    }

    static View findInner(ViewPager outer) throws Exception {
        // A one-element array lets the polling lambda hand back the view it found.
        final View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < outer.getChildCount(); i++) {
                View v = outer.getChildAt(i).findViewById(R.id.ViewPager);
                if (v != null) { found[0] = v; return true; }
            }
            return false;
        });
        return found[0];
    }
}
