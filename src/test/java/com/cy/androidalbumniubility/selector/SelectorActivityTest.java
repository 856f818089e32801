/*
 * Checks that the picker returns what the user ticks. Two JPEGs go into FakeMediaStore, the
 * MediaLoader singleton is given a listener, mode and key, and SelectorActivity is started. Both
 * grid items are then checked, and completing must hand them to the listener's onListReady and
 * finish the activity.
 */
package com.cy.androidalbumniubility.selector;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.album.FakeMediaStore;
import com.cy.androidalbumniubility.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.album.MediaLoader;
import model.FolderItem;
import r1.AdEventListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The media picker: checking two pictures and completing hands them to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SelectorActivityTest {

    /**
     * The loader is a process-wide singleton, so the listener, mode and key set by the test are
     * put back to no listener, 1 and "MODE_PIC", which keeps them out of later tests.
     */
    @After
    public void resetPicker() {
        MediaLoader loader = MediaLoader.InstanceHolder.instance;
        loader.lifecycleCallback = null;
        loader.mode = 1;
        loader.modeKey = "MODE_PIC";
    }

    @Test
    public void checkedItemsGoBackToTheCaller() throws Exception {
        File root = FakeMediaStore.storage();
        FakeMediaStore.install();
        File a = FakeMediaStore.add(new File(root, "DCIM/a.jpg"), 1, "image/jpeg", 100);
        File b = FakeMediaStore.add(new File(root, "DCIM/b.jpg"), 1, "image/jpeg", 200);
        final List<FolderItem> picked = new ArrayList<>();
        MediaLoader loader = MediaLoader.InstanceHolder.instance;
        // Only onListReady matters here; it gathers the list delivered on completion so the
        // assertions can read it after the click.
        loader.lifecycleCallback = new AdEventListener(0) {
            @Override
            public void onListReady(List<FolderItem> list) {
                picked.addAll(list);
            }

            @Override
            public void onAdReady(ViewGroup container) {
            }

            @Override
            public void onDestroy() {
            }
        };
        // the user granted storage access earlier
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Mode and key are assigned before the activity is built, so the screen created next
        // starts with them already set.
        loader.mode = 10;
        loader.modeKey = "MODE_PIC";
        SelectorActivity activity = Robolectric.buildActivity(SelectorActivity.class).setup().get();
        SelectorImageVideoFragment grid = null;
        // The grid is the SelectorImageVideoFragment among the activity's fragments; if there were
        // several, the last one found would be used.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectorImageVideoFragment) grid = (SelectorImageVideoFragment) f;
        }
        // Polls the background load for about 5 s at most; there is no assertion here, so a load
        // that never fills fails later at the holder lookups.
        for (int i = 0; i < 200 && grid.adapter.list.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        RecyclerView rv = grid.refreshLayout.getRecyclerView();
        // Layout at 1080×1920 binds holders for positions 0 and 1, whose iv_check boxes are then
        // tapped.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check).performClick();
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.tv_complete).performClick();
        assertEquals(2, picked.size());
        List<String> paths = new ArrayList<>();
        for (FolderItem item : picked) paths.add(item.path);
        assertTrue(paths.contains(a.getAbsolutePath()) && paths.contains(b.getAbsolutePath()));
        assertTrue(activity.isFinishing());
    }
}
