/*
 * Reports whether the cached user profile is VIP or SVIP, and returns false when the stored
 * session flag is unset.
 */
package com.eltetia.library_pay;

import android.content.Context;

import com.eltetia.library_login_share.SessionStore;

import json.ConfigStore;

import user.UserInfoResponse;

public class PPPUtils {

   public static boolean dfget(Context context) {
      // Called for its effect before the static prefs field is read; the returned instance is not
      // used.
      SessionStore.getInstance(context);
      if (!SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
         return false;
      }
      SessionStore.getInstance(context);
      if (SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
         // The JSON is the profile that PayUserInfoCallback stores under this same key.
         UserInfoResponse userInfoResponse = new ConfigStore().fromJson(SessionStore.prefs.getString("dg-35fd354g453y45uth--", ""), UserInfoResponse.class);
         return (userInfoResponse.data.isSvip() || userInfoResponse.data.isVip());
      }
      throw new RuntimeException("You can call this function only after logging in");
   }
}
