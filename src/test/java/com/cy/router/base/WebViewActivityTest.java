package com.cy.router.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cy.router.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsWebUrlAndCleansUpOnDestroy() {
        Intent intent = new Intent().putExtra("INTENT_WEBVIEW_URL", "https://beian.miit.gov.cn");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.WebView);
        // The shadow records the last URL handed to the WebView, which shows the extra was loaded
        // unchanged.
        assertEquals("https://beian.miit.gov.cn", shadowOf(webView).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
        // Drives the rest of the lifecycle after `finish`, so the destroy-time cleanup of the
        // WebView runs without error.
        controller.pause().stop().destroy();
    }

    @Test
    public void nonWebUrlIsRefused() {
        Intent intent = new Intent().putExtra("INTENT_WEBVIEW_URL", "file:///sdcard/x.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
