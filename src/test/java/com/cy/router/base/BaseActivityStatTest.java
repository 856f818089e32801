/*
 * Checks that one activity lifecycle, from creation to destruction, sends page statistics events
 * to Umeng. It does this by reading what the SDK writes under its log tag.
 */
package com.cy.router.base;

import static org.junit.Assert.assertTrue;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityStatTest {
    /**
     * An empty subclass, so only `BaseActivity`'s own lifecycle code produces events.
     */
    public static class HostActivity extends BaseActivity {
    }

    /** MyApplication starts the Umeng module from its configMap; page events reach it. */
    @Test
    public void lifecycleEventReachesUmeng() {
        // Clears earlier log entries, so only this activity's events are searched.
        ShadowLog.clear();
        // Runs the whole lifecycle through destroy, so both the onCreate and onDestroy events are
        // logged.
        Robolectric.buildActivity(HostActivity.class).setup().pause().stop().destroy();
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MobclickAgent.TAG)) {
            log.append(item.msg).append('\n');
        }
        String text = log.toString();
        assertTrue(text, text.contains("onEvent content_statistics"));
        assertTrue(text, text.contains("event_type=onCreate"));
        assertTrue(text, text.contains("event_type=onDestroy"));
        // Each event's content names the activity class that raised it.
        assertTrue(text, text.contains("content=" + HostActivity.class.getName()));
    }
}
