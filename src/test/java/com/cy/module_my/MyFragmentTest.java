/*
 * Exercises the Mine page, `MyFragment`, end to end against the local backend. `setUp` clears the
 * stored sign-in state and the static update-dialog flag, starts the backend and builds a `Host`
 * activity holding the fragment. The helpers `text` and `click` read and click views in that
 * fragment. `signIn` goes through the login row to `LoginActivity`. `confirmInSettings` opens
 * `SettingActivity` from the gear, clicks a row and confirms its question dialog. The tests cover
 * the logged-out page, the licence and about links, QQ and WeChat login, logout, account deletion,
 * cache clearing and both outcomes of the update check.
 */
package com.cy.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.album.FakeMediaStore;
import com.cy.albumencryptniubility.MainActivity;
import com.cy.router.base.ApkUpdateHelper;
import com.cy.router.base.WebViewActivity;
import com.cy.router.dialog.DialogAsk;
import com.eltetia.library_login_share.LoginActivity;
import com.eltetia.library_login_share.SessionStore;
import com.eltetia.library_login_share.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import p2.LicenseHelper;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /** MyFragment added to an activity as the Mine tab adds it (the tab itself: mineTabShowsLoggedOutPage). */
    public static class Host extends AppCompatActivity {
        /**
         * Public so tests can reach the fragment's views and fields through `host.page`.
         */
        public MyFragment page;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The frame needs an id so the fragment transaction has a container to add into.
            frame.setId(View.generateViewId());
            setContentView(frame);
            page = new MyFragment();
            // `commitNow` runs the transaction at once, so the fragment's view exists as soon as
            // the activity is set up.
            getSupportFragmentManager().beginTransaction().add(frame.getId(), page, "MyFragment").commitNow();
        }
    }

    public ActivityController<Host> hostController;
    public Host host;

    @Before
    public void setUp() throws Exception {
        // Clears any saved session, so every test starts logged out.
        SignIn.resetPrefs();
        // The flag is static, so it is reset here and a dialog from an earlier test cannot satisfy
        // the update-check waits.
        ApkUpdateHelper.dialogShowing = false;
        // Started before the host is built, so any request the page makes while it is created
        // finds the server running.
        BackendServer.start();
        hostController = Robolectric.buildActivity(Host.class).setup();
        host = hostController.get();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Casts the view with the given id to `TextView`; an id of a view of another type throws
     * `ClassCastException`.
     */
    public String text(int id) {
        return ((TextView) host.page.getView().findViewById(id)).getText().toString();
    }

    public void click(int id) {
        host.page.getView().findViewById(id).performClick();
    }

    /** Through the page: layout_login opens LoginActivity, whose sign-in the backend answers. */
    public void signIn() {
        click(R.id.layout_login);
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the shadow.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Completes that login with a QQ user whose nickname the tests then expect on the page.
        SignIn.asQqUser(next, "xiaoming");
    }

    public boolean loggedIn() {
        return SessionStore.getInstance(host).isLoggedIn();
    }

    /** Settings opened from the page's gear, the row clicked and its question confirmed. */
    public SettingActivity confirmInSettings(int row) {
        click(R.id.iv_setting);
        // Settings is not launched automatically; the recorded intent is used to build and set up
        // `SettingActivity` by hand.
        Intent next = shadowOf(host).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        settings.findViewById(row).performClick();
        // Clicking a row such as logout or account deletion should raise the shared ask dialog,
        // which is asserted to be showing before it is confirmed.
        DialogAsk ask = settings.getAskDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(com.cy.router.R.id.tv_confirm).performClick();
        return settings;
    }

    @Test
    public void mineTabShowsLoggedOutPage() throws Exception {
        // Prepares the fake media storage before the main activity starts, since `startAgreed`
        // runs the real `MainActivity`.
        FakeMediaStore.storage();
        MainActivity main = FakeMediaStore.startAgreed();
        main.findViewById(com.cy.albumencryptniubility.R.id.ll_tab_my).performClick();
        // The tab switch is finished by posted work, so the looper is idled before the fragment is
        // read.
        ShadowLooper.idleMainLooper();
        MyFragment my = main.myFragment;
        View view = my.getView();

        assertEquals("点击登录", ((TextView) view.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("登录后享受更多功能", ((TextView) view.findViewById(R.id.tv_account)).getText().toString());
        // Logged out, the settings gear is hidden and the non-VIP block is shown; after login the
        // gear becomes visible.
        assertEquals(View.GONE, my.settingImage.getVisibility());
        assertEquals(View.VISIBLE, my.noVipLayout.getVisibility());
        assertEquals("V1.0", ((TextView) view.findViewById(R.id.tv_version_name)).getText().toString());
        RecyclerView grid = view.findViewById(R.id.VerticalGridRecyclerView);
        assertEquals(11, grid.getAdapter().getItemCount());
    }

    @Test
    public void aboutAndLicenceRowsOpenTheirPages() {
        // The licence row opens `WebViewActivity` with the URL constant passed in the
        // `INTENT_WEBVIEW_URL` extra.
        click(R.id.layout_user_license);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(LicenseHelper.URL_USER_LICENSE, page.getStringExtra("INTENT_WEBVIEW_URL"));

        click(R.id.layout_about_us);
        // The about page is built from the intent the Mine page started, and its URL text opens
        // the web view again with the filing-site address.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        about.findViewById(R.id.tv_url).performClick();
        page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://beian.miit.gov.cn", page.getStringExtra("INTENT_WEBVIEW_URL"));
    }

    @Test
    public void loginShowsUserAndLogoutClearsIt() {
        signIn();
        assertEquals("xiaoming", text(R.id.tv_nickname));
        // The account line names the login platform, here QQ.
        assertEquals("登录账号：QQ", text(R.id.tv_account));
        assertEquals(View.VISIBLE, host.page.settingImage.getVisibility());

        SettingActivity settings = confirmInSettings(R.id.layout_logout);
        // Confirming logout finishes the settings screen and clears the session, and the Mine page
        // returns to its logged-out text.
        assertTrue(settings.isFinishing());
        assertFalse(loggedIn());
        assertEquals("点击登录", text(R.id.tv_nickname));
    }

    /** WeChat's answer, a code, is exchanged for its user's profile, which signs in: each code its own user. */
    @Test
    public void weixinLoginShowsTheUserOfItsCode() {
        click(R.id.layout_login);
        // The intent from the login row is answered with WeChat code `code-a`; the backend
        // resolves each code to its own profile.
        SignIn.asWeixinUser(shadowOf(host).getNextStartedActivity(), "code-a");
        assertTrue(loggedIn());
        assertEquals("登录账号：微信", text(R.id.tv_account));
        String first = text(R.id.tv_nickname);

        confirmInSettings(R.id.layout_logout);
        click(R.id.layout_login);
        SignIn.asWeixinUser(shadowOf(host).getNextStartedActivity(), "code-b");
        assertTrue(loggedIn());
        assertEquals("登录账号：微信", text(R.id.tv_account));
        // A different code must yield a different nickname, which shows the profile comes from the
        // code rather than from a cached user.
        assertNotEquals(first, text(R.id.tv_nickname));
    }

    @Test
    public void deleteAccountAsksAndCallsDiregister() {
        signIn();
        confirmInSettings(R.id.layout_diregister);
        // The deletion result arrives later, so the test waits up to the helper's limit for the
        // confirmation toast.
        SignIn.waitFor(() -> "账号已注销".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(loggedIn());
        assertEquals("点击登录", text(R.id.tv_nickname));
    }

    @Test
    public void clearCacheConfirmedLogsOutAndEmptiesFolders() throws Exception {
        signIn();
        // One file sits in a subfolder of the cache directory and one in the files directory, so
        // clearing is checked for both folders and for nesting.
        File cached = new File(host.getCacheDir(), "thumbs/a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        File saved = new File(host.getFilesDir(), "b.txt");
        assertTrue(saved.createNewFile());

        click(R.id.layout_clear_cache);
        // The cache question comes from the page's own ask dialog, not from settings.
        DialogAsk ask = host.page.getAskDialog();
        assertEquals("确定清除缓存吗？",
                ((TextView) ask.findViewById(com.cy.router.R.id.tv_title)).getText().toString());
        ask.findViewById(com.cy.router.R.id.tv_confirm).performClick();

        assertFalse(loggedIn());
        // Both folders are emptied, the size label reads 0B, and the user is also logged out.
        assertEquals(0, host.getCacheDir().list().length);
        assertFalse(saved.exists());
        assertEquals("0B", text(R.id.tv_cache));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckOffersNewerVersionAndDownloadsIt() throws Exception {
        // The backend reports version 2, which is newer than the app's 1 (its page shows V1.0), so
        // an update dialog is expected.
        BackendServer.setUpdateVersion(2);
        click(R.id.layout_check_version);
        // The update check runs in the background; the static `dialogShowing` flag tells when its
        // dialog is up.
        SignIn.waitFor(() -> ApkUpdateHelper.dialogShowing);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(com.cy.router.R.id.tv_confirm).performClick();
        // The install intent is started from the application context, so it is looked for there
        // and not on the host.
        SignIn.waitFor(() -> shadowOf(host.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reading one byte through the content resolver shows the URI points to a downloaded file
        // that has content.
        try (java.io.InputStream apk = host.getContentResolver().openInputStream(install.getData())) {
            assertTrue(apk.read() >= 0);
        }
    }

    @Test
    public void updateCheckWithSameVersionSaysCurrent() throws Exception {
        // Version 1 equals the app's own version, so only the up-to-date toast is expected and no
        // dialog.
        BackendServer.setUpdateVersion(1);
        click(R.id.layout_check_version);
        SignIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(ApkUpdateHelper.dialogShowing);
    }
}
