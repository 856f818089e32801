/*
 * Reads the stored login state. getInstance refreshes the static prefs and editor from
 * PrefsManager and returns the single instance. Callers must call it before using edit or the read
 * methods, because both statics start as null. LoginActivity writes the keys below. getUserInfo
 * and getAccessInfo parse the stored JSON and throw unless the login flag is set.
 */
package com.eltetia.library_login_share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cy.router.utils.PrefsManager;

import json.ConfigStore;
import user.UserInfoResponse;
import app.model.UserInfo;

public class SessionStore {

    /**
     * Stored preference keys. Changing any of them hides sessions that were already saved;
     * changing the login key makes isLoggedIn return false.
     */
    public static final String KEY_LOGIN_TIME = "DFGR-FGF-F--f--fhdfg";
    public static final String KEY_USER_INFO = "d4-fg04tg-fg-fg-h-h4";
    public static final String KEY_ACCESS_INFO = "dg-35fd354g453y45uth--";
    public static final String KEY_LOGIN = "df_tg_E_G3_H34-DF-G";

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor edit;

    private SessionStore() {}

    @SuppressLint("CommitPrefEdits")
    public static SessionStore getInstance(Context context) {
        context.getApplicationContext();
        PrefsManager.getInstance(context);
        prefs = PrefsManager.prefs;
        PrefsManager.getInstance(context);
        edit = PrefsManager.editor;
        return SessionStoreHolder.instance;
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean(KEY_LOGIN, false);
    }

    @NonNull
    public UserInfo getUserInfo() {
        // Guards against parsing the empty default; once the flag is set, the JSON was committed
        // before it.
        if (!isLoggedIn()) {
            throw new RuntimeException(
                    "You can call this function only after logging in"
            );
        }
        String json = prefs.getString(KEY_USER_INFO, "");
        return new ConfigStore().fromJson(json, UserInfo.class);
    }

    @NonNull
    public UserInfoResponse getAccessInfo() {
        if (!isLoggedIn()) {
            throw new RuntimeException(
                    "You can call this function only after logging in"
            );
        }
        String json = prefs.getString(KEY_ACCESS_INFO, "");
        return new ConfigStore().fromJson(json, UserInfoResponse.class);
    }

    public static class SessionStoreHolder {
        public static SessionStore instance = new SessionStore();
    }
}
