package com.cy.module_camera.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.R;
import com.cy.tablayoutniubility.BaseSimplePageAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.editor.MaterialListResult;
import server.BackendServer;

/** The camera's effects sheet, opened from the effects button as the camera screen joins it. */
@RunWith(RobolectricTestRunner.class)
public class DialogFilterEditTest {

    @Before
    public void start() throws Exception {
        BackendServer.start();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    static DialogFilterEdit open(Camera2Activity activity) {
        activity.findViewById(R.id.iv_filter).performClick();
        DialogFilterEdit sheet = activity.filterDialog;
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /** The inner pager of the sheet's page at position (tab order 1, 2, 0, 5, 4, 3, 6, 7). */
    static ViewPager page(DialogFilterEdit sheet, int position, Class<?> adapterClass) {
        sheet.viewPager.setCurrentItem(position, false);
        idle();
        for (int i = 0; i < sheet.viewPager.getChildCount(); i++) {
            ViewPager inner = sheet.viewPager.getChildAt(i).findViewById(R.id.ViewPager);
            if (inner != null && adapterClass.isInstance(inner.getAdapter())) return inner;
        }
        throw new AssertionError("no page " + position);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        assertEquals(8, sheet.pageAdapter.list.size());
        assertEquals(3, sheet.pageAdapter.list.get(5).id);
        final ViewPager categories = page(sheet, 5, DialogFilterEdit.FilterPageAdapter.class);
        waitFor(() -> ((BaseSimplePageAdapter) categories.getAdapter()).list.size() == 5);
        final ViewPager filters = (ViewPager) findInner(categories);
        waitFor(() -> filters.getAdapter() != null && ((BaseSimplePageAdapter) filters.getAdapter()).list.size() > 0);
        MaterialListResult.MaterialItem first = (MaterialListResult.MaterialItem)
                ((BaseSimplePageAdapter) filters.getAdapter()).list.get(0);
        assertEquals("人像1", first.getName());
    }

    static View findInner(ViewPager outer) throws Exception {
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
