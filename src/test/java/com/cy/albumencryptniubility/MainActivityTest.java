/*
 * Drives MainActivity through its start: a licence dialog appears before any content, agreeing
 * stores acceptance and adds the home fragment, and refusing finishes the activity. Once agreed,
 * the bottom tabs hide and show fragments, write analytics events and open the camera. Tests that
 * need to begin past the licence gate start through FakeMediaStore.startAgreed.
 */
package com.cy.albumencryptniubility;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cy.album.FakeMediaStore;
import com.cy.router.dialog.DialogLicense;
import com.cy.router.utils.PrefsManager;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import p2.LicenseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's start: the licence gate, agreeing, leaving, and the bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Only the storage root is prepared here; no media store is installed, unlike the album
        // tests.
        FakeMediaStore.storage();
    }

    @Test
    public void firstStartShowsTheLicenceAndNothingBehindIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogLicense);
        assertTrue(dialog.isShowing());
        // While the dialog is up the content frame has no child and homeFragment stays null, so
        // nothing behind the licence is built before agreement.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildCount());
        assertNull(activity.homeFragment);
    }

    @Test
    public void agreeingShowsTheHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Acceptance is read back from PrefsManager.prefs under
        // LicenseHelper.KEY_LICENSE_ACCEPTED, with false as the default when the key is absent.
        assertTrue(PrefsManager.prefs.getBoolean(LicenseHelper.KEY_LICENSE_ACCEPTED, false));
        assertTrue(activity.homeFragment.isAdded());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildCount());
        assertNotNull(activity.homeFragment.getView().findViewById(R.id.viewpager));
    }

    @Test
    public void afterAgreeingEventsCarryTheDeviceId() {
        MainActivity activity = FakeMediaStore.startAgreed();
        // Logs are cleared after start-up so that index 0 is the first MobclickAgent-tagged line
        // written by the tab click.
        ShadowLog.clear();
        activity.findViewById(R.id.ll_tab_my).performClick();
        String log = ShadowLog.getLogsForTag(MobclickAgent.TAG).get(0).msg;
        // The pattern needs a content_statistics event whose uuid value is non-empty and followed
        // by ", ", so an empty id fails the match.
        assertTrue(log, log.matches(".*content_statistics.*uuid=[^,]+, .*"));
    }

    @Test
    public void disagreeingLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertNull(activity.homeFragment);
    }

    @Test
    public void tabsSwitchBetweenAlbumAndMyAndOpenTheCamera() {
        MainActivity activity = FakeMediaStore.startAgreed();
        activity.findViewById(R.id.ll_tab_my).performClick();
        ShadowLooper.idleMainLooper();
        // The My tab's fragment is found by the tag "MyFragment"; switching tabs hides one
        // fragment and shows the other, so both stay added.
        Fragment my = activity.getSupportFragmentManager().findFragmentByTag("MyFragment");
        assertTrue(my.isAdded());
        assertFalse(my.isHidden());
        assertTrue(activity.homeFragment.isHidden());

        activity.findViewById(R.id.ll_tab_bookclass).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(my.isHidden());
        assertFalse(activity.homeFragment.isHidden());

        // the camera tab opens the camera screen
        activity.findViewById(R.id.ll_tab_camera).performClick();
        assertEquals(com.cy.module_camera.Camera2Activity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStorageTheHomeAsksForIt() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Refusing the MANAGE_EXTERNAL_STORAGE app-op before starting leaves the home fragment
        // without its loading view (GONE) and with a button that starts PermissionActivity.
        org.robolectric.Shadows.shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.getPackageName(),
                        android.app.AppOpsManager.MODE_ERRORED);
        MainActivity activity = FakeMediaStore.startAgreed();
        android.view.View home = activity.homeFragment.getView();
        assertEquals(android.view.View.GONE, home.findViewById(R.id.loading_view).getVisibility());
        home.findViewById(R.id.btn_request_permission).performClick();
        android.content.Intent request = org.robolectric.Shadows.shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(com.cy.permissionniubility.PermissionActivity.class.getName(), request.getComponent().getClassName());
    }
}
