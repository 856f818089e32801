package com.eltetia.library_login_share;

import android.content.Intent;

import com.cy.router.utils.PrefsManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.model.UserInfo;

/**
 * Test support: the profile a QQ or WeChat sign-in would hand to LoginActivity (neither app is here),
 * given to the activity's own LoginHandler, which then signs in at the backend replacement.
 */
public class SignIn {

    /** Fresh preferences for each test: PrefsManager keeps its file in static fields. */
    public static void resetPrefs() {
        PrefsManager.prefs = null;
        PrefsManager.editor = null;
    }

    /** Runs LoginActivity (started with the given intent) and answers its sign-in with a QQ profile. */
    public static LoginActivity asQqUser(Intent intent, String nickname) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        UserInfo user = new UserInfo();
        user.setLoginType(2);
        user.setOpenId("openid-" + nickname);
        user.setNickname(nickname);
        user.setExpireMillis(7776000000L);
        activity.new LoginHandler().onUserInfo(user);
        waitFor(activity::isFinishing);
        return activity;
    }

    /** Runs the main looper until the condition holds (network answers come from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
    }
}
