/*
 * Keeps one shared Tencent instance and the listener for the current QQ login. startLogin installs
 * a fresh QqLoginListener and clears it when the activity is destroyed. On first use it creates
 * the Tencent instance from the qqappid manifest metadata. It then logs out any valid session and
 * opens QQ login with that listener, which later writes expireMillis back here.
 */
package com.eltetia.library_login_share;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQLoginUtils {

    public Tencent tencent;
    /**
     * QqLoginListener overwrites this with expires_in times 1000, so an expires_in of 7776000
     * becomes 7776000000.
     */
    public long expireMillis = 7776000;
    public IUiListener listener;

    public static class QQLoginUtilsHolder {
        public static QQLoginUtils instance = new QQLoginUtils();
    }

    static QQLoginUtils getInstance() {
        return QQLoginUtilsHolder.instance;
    }

    Tencent getTencent() { return tencent; }

    IUiListener getListener() { return listener; }

    void startLogin(final ComponentActivity activity, LoginCallback callback) {
        listener = new QqLoginListener(this, callback, activity);
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Drop the listener so the finished activity is not kept alive
                activity.getLifecycle().removeObserver(this);
                listener = null;
            }
        });
        Tencent.setIsPermissionGranted(true);
        if (tencent == null) {
            String qqAppId = "";
            try {
                PackageManager pm = activity.getPackageManager();
                if (pm != null) {
                    ApplicationInfo appInfo = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                    if (appInfo != null && appInfo.metaData != null) {
                        // String.valueOf turns a missing key into the text "null" and a numeric
                        // metadata value into its decimal text.
                        qqAppId = String.valueOf(appInfo.metaData.get("qqappid"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Created once and reused by later logins; the file provider authority is the package
            // name plus .fileprovider.
            tencent = Tencent.createInstance(
                    qqAppId,
                    activity.getApplicationContext(),
                    activity.getPackageName() + ".fileprovider"
            );
        }
        if (tencent == null) return;
        // A still-valid session is logged out first, so each start begins signed out and yields
        // fresh tokens for the listener.
        if (tencent.isSessionValid()) {
            tencent.logout(activity);
        }
        tencent.login(activity, "all", listener);
    }

    void endLogin() {

    }
}
