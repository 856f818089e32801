package com.cy.router.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cy.router.R;
import com.cy.router.dialog.DialogAPKUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.BackendServer;

/** The in-app update check against the local backend: newer version offered and installed, else "latest". */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdateTest {
    public static class HostActivity extends BaseActivity {
    }

    @Before
    public void start() throws Exception {
        BackendServer.start();
    }

    @After
    public void stop() throws Exception {
        BackendServer.setUpdateVersion(1);
        BackendServer.stop();
    }

    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        BackendServer.setUpdateVersion(2);
        final HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ApkUpdateHelper.checkUpdate(activity, true);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogAPKUpdate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("修复已知问题"));
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> !dialog.isShowing());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void sameVersionSaysLatest() throws Exception {
        BackendServer.setUpdateVersion(1);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ApkUpdateHelper.checkUpdate(activity, true);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.yishi_zuixin_banben), ShadowToast.getTextOfLatestToast());
    }
}
