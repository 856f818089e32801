/*
 * Checks the shutter-sound picker reached through the camera settings dialog. Each test starts the
 * local backend before it runs and stops it after. The test opens settings from the camera screen,
 * then opens the sound list. It uses `waitFor` to wait until the server's three sounds are loaded.
 * It lays out the dialog by hand and clicks the second row. Finally it waits for the settings row
 * to show that sound's name and checks that index 1 was saved in the preferences.
 */
package com.cy.module_camera.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.R;
import com.cy.router.utils.PrefsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import server.BackendServer;

/** Settings → shutter sound: the server's sounds are listed; choosing one is saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class DialogShutterAudioListTest {

    @Before
    public void start() throws Exception {
        // The list is loaded from this backend, so the backend must be up before the activity and
        // dialogs are created.
        BackendServer.start();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /**
     * Polls the condition up to 400 times, about 10 seconds at 25 ms each, idling the main looper
     * every round so posted callbacks run; the final assert fails the test if the condition never
     * became true.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void chosenShutterSoundIsSavedAndShown() throws Exception {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        activity.findViewById(R.id.iv_setting).performClick();
        DialogSetting setting = (DialogSetting) ShadowDialog.getLatestDialog();
        setting.findViewById(R.id.layout_shutter).performClick();
        DialogShutterAudioList list = setting.shutterAudioDialog;
        assertTrue(list.isShowing());
        final RecyclerView rows = list.findViewById(R.id.VerticalRecyclerView);
        // The rows arrive from the server, so the test waits until the adapter holds all three
        // before touching them.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        View root = list.getWindow().getDecorView();
        // The dialog window is measured at exactly 1080 wide and at most 1920 high, then laid out;
        // without this the RecyclerView creates no child views and `getChildAt(1)` would be null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // Child index 1 is the second sound, which is why the saved index checked below is 1.
        rows.getChildAt(1).performClick();
        final TextView name = setting.findViewById(R.id.tv_shutter);
        // The settings row is updated later, so the test waits for it instead of reading it at
        // once.
        waitFor(() -> "胶片".equals(name.getText().toString()));
        assertEquals(1, PrefsManager.prefs.getInt("KEY_CAPTURE_AUDIO_INDEX", -1));
    }
}
