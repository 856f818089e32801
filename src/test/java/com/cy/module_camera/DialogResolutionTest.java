/*
 * Checks that a resolution picked in DialogResolution is stored for its mode. The test saves a
 * profile of three 4:3 options under key 1 and opens the dialog from iv_resolution. It polls for
 * up to 5 s until the pager's RecyclerView has an adapter, then measures and lays out the list so
 * rows exist to click. Clicking the third row must leave loadProfile(1).defaultIndex at 2.
 */
package com.cy.module_camera;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.module_camera.dialog.DialogResolution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The resolution dialog lists a mode's sizes and saves the one chosen for that mode. */
@RunWith(RobolectricTestRunner.class)
public class DialogResolutionTest {

    @Test
    public void chosenSizeSaved() throws Exception {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        // the sizes the device offers for front-lens photos, as built and kept on a first start
        List<Camera2Holder.ResolutionOption> options = new ArrayList<>();
        for (int h : new int[]{720, 1080, 1440}) {
            Camera2Holder.ResolutionOption o = new Camera2Holder.ResolutionOption();
            // Width is h*4/3: 720 gives 960x720, 1080 gives 1440x1080, 1440 gives 1920x1440.
            o.previewSize = new Camera2Holder.Resolution(h * 4 / 3, h);
            o.captureSize = o.previewSize;
            options.add(o);
        }
        // Saved under key 1, the same key loadProfile reads in the final assertion.
        activity.cameraHolder.saveProfile(1, new Camera2Holder.CameraProfile(options, 0, 1, options.get(1), options.get(1)));

        activity.findViewById(R.id.iv_resolution).performClick();
        DialogResolution dialog = (DialogResolution) ShadowDialog.getLatestDialog();
        RecyclerView list = null;
        long end = System.currentTimeMillis() + 5_000;
        // The dialog's page and its adapter appear asynchronously, so each round idles the main
        // looper, looks the list up again, and sleeps 10 ms to let other threads progress.
        while (System.currentTimeMillis() < end && (list == null || list.getAdapter() == null)) {
            ShadowLooper.idleMainLooper();
            list = dialog.viewPager.findViewById(R.id.VerticalRecyclerView);
            Thread.sleep(10);
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs. A RecyclerView creates no row views until it is
        // measured and laid out, so findViewHolderForAdapterPosition would find nothing otherwise.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 2 is the 1920x1440 option.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, activity.cameraHolder.loadProfile(1).defaultIndex);
    }
}
