/*
 * Runs LoginActivity's QQ and WeChat sign-in paths under Robolectric against a local
 * BackendServer, reading results from the latest toast and from SessionStore. The sign-in choices
 * sit in a dialog the activity shows on start, fetched with ShadowDialog.getLatestDialog, and the
 * ivs view must be clicked before a login begins. Waits go through SignIn.waitFor because answers
 * arrive on other threads.
 */
package com.eltetia.library_login_share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tencent.tauth.Tencent;

import server.BackendServer;
import user.UserInfoResponse;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears the preference fields SignIn resets and starts the backend for each test;
        // tearDown stops it again, so no server outlives a test.
        SignIn.resetPrefs();
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** QQ needs the agreement ticked; the QQ stand-in then ends in its cancel and nobody is signed in. */
    @Test
    public void qqLoginEndsInCancelAndStaysLoggedOut() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.iv_qq).performClick();
        // The field is read directly because, with the agreement unticked, the click never creates
        // the loading dialog and it stays null.
        assertNull("no sign-in without the agreement", activity.loadingDialog);

        sheet.findViewById(R.id.ivs).performClick();
        sheet.findViewById(R.id.iv_qq).performClick();
        assertTrue(activity.getLoadingDialog().isShowing());
        // The loading dialog closing marks the end of the login attempt, whatever its outcome.
        SignIn.waitFor(() -> !activity.getLoadingDialog().isShowing());

        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionStore.getInstance(activity).isLoggedIn());
    }

    /** A QQ session left valid by an earlier sign-in doesn't stop a new QQ login from ending. */
    @Test
    public void qqLoginWithSessionLeftValidStillEnds() {
        QQLoginUtils qq = QQLoginUtils.getInstance();
        // Puts a Tencent instance holding a token and an open id into the shared QQLoginUtils
        // singleton before the activity starts; the finally block clears it so later tests don't
        // inherit that session.
        qq.tencent = Tencent.createInstance("", RuntimeEnvironment.getApplication(), "");
        qq.tencent.setAccessToken("token", "7776000");
        qq.tencent.setOpenId("openid");
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.ivs).performClick();
            sheet.findViewById(R.id.iv_qq).performClick();
            SignIn.waitFor(() -> !activity.getLoadingDialog().isShowing());

            // The login still has to end: the loading dialog closes and the same cancel toast
            // appears as without a session.
            assertFalse(activity.getLoadingDialog().isShowing());
            assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        } finally {
            qq.tencent = null;
        }
    }

    /** WeChat isn't installed here: the sheet says so and nobody is signed in. */
    @Test
    public void weixinLoginSaysWeixinIsMissing() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ivs).performClick();
        sheet.findViewById(R.id.layout_weixin).performClick();
        SignIn.waitFor(() -> !activity.getLoadingDialog().isShowing());

        assertEquals("登录失败:未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionStore.getInstance(activity).isLoggedIn());
    }

    /** WeChat's answer without a code: its sign-in API refuses it and the login says so. */
    @Test
    public void weixinAnswerWithoutCodeShowsTheError() {
        // An empty code goes through the WeChat path; the expected toast carries the JSON
        // missing-key message for openid, and the activity stays open instead of finishing.
        LoginActivity activity = SignIn.asWeixinUser(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), "");
        assertEquals("登录失败:No value for openid", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(SessionStore.getInstance(activity).isLoggedIn());
    }

    /** The profile a sign-in hands over is posted to "login"; the answer is the stored session. */
    @Test
    public void loginAnsweredByBackendStoresSession() {
        // asQqUser hands a QQ profile with loginType 2 straight to the activity's handler and
        // waits until the activity finishes, so the session read below is already stored.
        LoginActivity activity = SignIn.asQqUser(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), "xiaoming");

        SessionStore store = SessionStore.getInstance(activity);
        assertTrue(store.isLoggedIn());
        assertEquals("xiaoming", store.getUserInfo().getNickname());
        assertEquals(2, store.getUserInfo().getLoginType());
        UserInfoResponse.UserInfo access = store.getAccessInfo().data;
        // The backend's answer gives the account a ten-character objectId, and a new account is
        // neither VIP nor SVIP.
        assertEquals(10, access.getObjectId().length());
        assertFalse(access.isVip() || access.isSvip());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
