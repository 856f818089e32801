/*
 * Robolectric tests drive the AdManager singleton through native ads shown in a container,
 * fallback to the other channel when one SDK fails, cleanup with the activity, VIP suppression,
 * the interstitial cap and the dialog fallback. setUp starts BackendServer, resets AdManager's
 * fields, the prefs handle and the SDK classes' static flags, then builds a ComponentActivity
 * whose content is a FrameLayout container. tearDown clears the failure flags and stops the
 * server. Results are read from views in the container, Robolectric's dialog records and the
 * ad_statistics lines logged under MobclickAgent's tag.
 */
package ads.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cy.router.sdk.request.NoNetCallback;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.PrefsManager;
import com.cy.router.utils.ScreenUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.AdSdkState;
import app.ad.NativeAd;
import com.cy.album.FakeMediaStore;
import com.cy.album.FolderFileActivity;
import com.cy.albumencryptniubility.MainActivity;
import com.cy.albumencryptniubility.R;
import com.eltetia.library_login_share.SessionStore;
import server.BackendServer;

/** The ad jobs through AdManager as the app calls it, against the backend replacement and the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A process-wide singleton, so each field it keeps must be reset in setUp or one test's config
     * and builders leak into the next.
     */
    private final AdManager ads = AdManager.Holder.INSTANCE;
    private ActivityController<ComponentActivity> controller;
    private ComponentActivity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Clearing these forces every test through initialisation and the config fetch again.
        ads.initialized = false;
        ads.config = null;
        ads.builders.clear();
        // the app keeps its prefs handle in a static: each test's application gets its own
        PrefsManager.prefs = null;
        AdSdkState.initialized = false;
        // The failure switches are static, so they are cleared here and again in tearDown; only
        // tests that set them see failed loads.
        TTAdSdk.loadsFail = false;
        GDTAdSdk.loadsFail = false;
        TTAdSdk.fullScreenLoadsFail = false;
        GDTAdSdk.interstitialLoadsFail = false;
        // Cleared so statLog() sees only this test's lines.
        ShadowLog.clear();
        controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        activity = controller.get();
        container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(1080, 900));
    }

    @After
    public void tearDown() {
        TTAdSdk.loadsFail = false;
        GDTAdSdk.loadsFail = false;
        TTAdSdk.fullScreenLoadsFail = false;
        GDTAdSdk.interstitialLoadsFail = false;
        BackendServer.stop();
    }

    /**
     * Polls for up to 10 s, idling the main looper each pass so callbacks posted by background
     * work run; it does not fail on timeout, and the following assertion does. The last idle runs
     * anything posted by the final step.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Requests a native ad as the album lists do and shows it in the container. */
    private List<AdDisplayer> showNative() {
        List<AdDisplayer> shown = requestNative();
        // Returns once onSuccess has added a displayer, i.e. after show2 ran.
        waitFor(() -> !shown.isEmpty());
        return shown;
    }

    /**
     * The list stays empty until onSuccess runs; callers that do not wait use that to check that
     * no ad arrived.
     */
    private List<AdDisplayer> requestNative() {
        List<AdDisplayer> shown = new ArrayList<>();
        RequestOptions options = new RequestOptions();
        options.tag = "native";
        // Offsets are 340 × 283 dp converted to pixels for this activity's density.
        options.offsetX = ScreenUtils.dpToPx(activity, 340);
        options.offsetY = ScreenUtils.dpToPx(activity, 283);
        ads.requestAd(activity, options, new NoNetCallback<AdDisplayer>(activity) {
            @Override
            public void onSuccess(AdDisplayer displayer) {
                displayer.show2(activity, container, null);
                shown.add(displayer);
            }
        });
        return shown;
    }

    /**
     * Concatenates the text of every TextView depth-first, one per line, so "Ad\n" means exactly
     * one TextView, reading "Ad".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static String statLog() {
        StringBuilder sb = new StringBuilder();
        // Keeps only lines containing ad_statistics, so "" means no ad event was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MobclickAgent.TAG)) {
            if (item.msg.contains("ad_statistics")) sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void afterTheLicenceConfigIsFetchedAndBothChannelsStart() throws Exception {
        FakeMediaStore.storage();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Nothing is fetched before the dialog shown by MainActivity is confirmed.
        assertNull(ads.config);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ads.initialized);
        // The backend answers mode 0, and after that both channel builders are registered and the
        // SDK is marked started.
        assertEquals(0, ads.config.data.getMode().intValue());
        assertTrue(ads.builders.containsKey(AdManager.ROUTER_NAME_TOUTIAO));
        assertTrue(ads.builders.containsKey(AdManager.ROUTER_NAME_TENCENT));
        assertTrue(AdSdkState.initialized);
    }

    @Test
    public void nativeAdShowsInContainerAndReportsShow() {
        assertEquals(1, showNative().size());
        assertEquals("Ad\n", texts(container));
        String log = statLog();
        assertTrue(log, log.contains("event_type=request_success"));
        // (?s) lets .* span newlines, so this checks that a line with ad_type=native appears
        // before event_type=show, not that they share a line.
        assertTrue(log, log.matches("(?s).*ad_type=native.*event_type=show.*"));
    }

    @Test
    public void shownAdIsDestroyedWithItsActivity() {
        assertEquals(1, showNative().size());
        // Destroying the activity must remove the ad view from the container.
        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void failedLoadRetriesOnOtherChannel() {
        // With TTAdSdk loads failing, the ad must come from GDTAdSdk: a NativeAd whose view, one
        // level inside the container, is a NativeExpressADView.
        TTAdSdk.loadsFail = true;
        List<AdDisplayer> shown = showNative();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof NativeAd);
        assertTrue(((ViewGroup) container.getChildAt(0)).getChildAt(0) instanceof NativeExpressADView);
        assertTrue(statLog().contains("event_type=request_fail"));
    }

    @Test
    public void nativeAdShownAgainStaysOnceInContainer() {
        TTAdSdk.loadsFail = true;
        AdDisplayer ad = showNative().get(0);
        // Showing the same displayer again in the same container must not add a second copy.
        ad.show2(activity, container, null);
        assertEquals(1, container.getChildCount());
        assertEquals("Ad\n", texts(container));
    }

    @Test
    public void adAnsweredAfterItsPageIsGoneIsDropped() {
        List<AdDisplayer> shown = requestNative();
        // The page is destroyed before the ad can arrive; once initialisation finishes, no
        // callback may add or show anything.
        controller.pause().stop().destroy();
        waitFor(() -> ads.initialized);
        ShadowLooper.idleMainLooper();
        assertTrue(shown.isEmpty());
        assertEquals(0, container.getChildCount());
    }

    /** A folder's file list with two ad rows: each ad closed in turn takes only its own row. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void listAdsClosedInTurnLeaveEveryFile() throws Exception {
        File documents = new File(FakeMediaStore.storage(), "Documents");
        FakeMediaStore.install();
        for (int i = 0; i < 17; i++) {
            // Seventeen PDF entries in Documents, so the file list has rows for the ads to sit
            // between.
            FakeMediaStore.add(new File(documents, i + ".pdf"), 0, "application/pdf", 100 + i);
        }
        FolderFileActivity files = Robolectric.buildActivity(FolderFileActivity.class, new Intent(app, FolderFileActivity.class)
                .putExtra("INTENT_KEY_FOLEDER_NAME", documents.getName())
                .putExtra("INTENT_KEY_FOLEDER_PATH", documents.getPath())).setup().get();
        // nativeAds is keyed by list row; this waits until both ad rows are filled.
        waitFor(() -> files.nativeAds.size() == 2);
        // rows 6 and 16 hold the ads
        files.nativeAds.get(6).destroy();
        files.nativeAds.get(16).destroy();
        // After both removals the adapter holds exactly the 17 files, with no null placeholder
        // left where an ad was.
        assertEquals(17, files.adapter.list.size());
        assertFalse(files.adapter.list.contains(null));
    }

    @Test
    public void vipUserSeesNoAd() {
        // getInstance prepares SessionStore so its static editor can write a logged-in session
        // whose access info has vip true.
        SessionStore.getInstance(app);
        SessionStore.edit.putString(SessionStore.KEY_ACCESS_INFO, "{\"code\":200,\"data\":{\"vip\":true}}")
                .putBoolean(SessionStore.KEY_LOGIN, true).commit();
        List<AdDisplayer> shown = requestNative();
        // Both the native request and the interstitial must be skipped for a VIP: no view, no
        // dialog, no config fetch and no stat line.
        ads.showInterstitialIfDue(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(shown.isEmpty());
        assertEquals(0, container.getChildCount());
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertEquals(null, ads.config);
        assertEquals("", statLog());
    }

    @Test
    public void interstitialShowsOnceWithinCap() {
        // The first call within the cap shows one dialog holding the ad and logs a show for
        // ad_type=inter.
        ads.showInterstitialIfDue(activity);
        waitFor(() -> ShadowDialog.getShownDialogs().size() > 0);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ad\n", texts(dialog.getWindow().getDecorView()));
        assertTrue(statLog(), statLog().matches("(?s).*ad_type=inter.*event_type=show.*"));

        // A second call right after must not open another dialog, so the shown count stays 1.
        ads.showInterstitialIfDue(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void unfilledInterstitialFallsBackToAdDialog() {
        // With both the full-screen and the interstitial loads failing, AdManager falls back to
        // its own dialog, with the ad in layout_ad.
        TTAdSdk.fullScreenLoadsFail = true;
        GDTAdSdk.interstitialLoadsFail = true;
        ads.showInterstitialIfDue(activity);
        waitFor(() -> ShadowDialog.getShownDialogs().size() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ad\n", texts(dialog.findViewById(com.cy.router.R.id.layout_ad)));
        dialog.findViewById(com.cy.router.R.id.iv_close).performClick();
        assertTrue(!dialog.isShowing());
        String log = statLog();
        // The log must run in this order: the dialog's request, the show, then the close caused by
        // the iv_close click.
        assertTrue(log, log.matches("(?s).*ad_type=inter_dialog, event_type=request.*ad_type=inter, event_type=show.*ad_type=inter, event_type=close.*"));
    }
}
