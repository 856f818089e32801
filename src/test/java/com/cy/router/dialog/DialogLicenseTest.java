package com.cy.router.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cy.router.R;
import com.cy.router.base.BaseActivity;
import com.cy.router.base.WebViewActivity;
import com.cy.router.utils.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import license.LicenseListener;

@RunWith(RobolectricTestRunner.class)
public class DialogLicenseTest {
    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void agreeSavesFlagAndTellsListener() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final List<String> told = new ArrayList<>();
        DialogLicense dialog = new DialogLicense(activity);
        dialog.licenseListener = new LicenseListener() {
            @Override
            public void onAgree() {
                told.add("agree");
            }
        };
        dialog.show();
        dialog.findViewById(R.id.tv_user_license).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("INTENT_WEBVIEW_URL").startsWith("https://"));

        PrefsManager.getInstance(activity);
        assertFalse(PrefsManager.prefs.getBoolean("dfd-r-4-f-g-45--h-fg-h4-", false));
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(PrefsManager.prefs.getBoolean("dfd-r-4-f-g-45--h-fg-h4-", false));
        assertFalse(dialog.isShowing());
        assertEquals("[agree]", told.toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void disagreeLeavesWithoutFlag() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        DialogLicense dialog = new DialogLicense(activity);
        dialog.show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        PrefsManager.getInstance(activity);
        assertFalse(PrefsManager.prefs.getBoolean("dfd-r-4-f-g-45--h-fg-h4-", false));
    }
}
