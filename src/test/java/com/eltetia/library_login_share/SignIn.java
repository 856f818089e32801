package com.eltetia.library_login_share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.cy.albumencryptniubility.wxapi.WXEntryActivity;

import com.cy.router.utils.PrefsManager;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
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

    /**
     * Runs LoginActivity (started with the given intent) through its WeChat sign-in, then delivers
     * WeChat's answer with the given code to the app's WXEntryActivity as the WeChat app sends it.
     * WeChat isn't installed here, so its answer is awaited by the login's own handler.
     */
    public static LoginActivity asWeixinUser(Intent intent, String code) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ivs).performClick();
        sheet.findViewById(R.id.layout_weixin).performClick();
        waitFor(() -> !activity.getLoadingDialog().isShowing());
        activity.getLoadingDialog().show();
        WXLoginUtils.getInstance().callback = activity.new LoginHandler();

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(activity, args);
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        waitFor(() -> !activity.getLoadingDialog().isShowing());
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
