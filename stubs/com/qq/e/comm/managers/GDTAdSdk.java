// Stand-in for GDT (优量汇) GDTAdSdk: init and start succeed.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    /**
     * Only for a test's own call: every load ends in onNoAD while set.
     */
    public static boolean loadsFail;

    /**
     * Only for a test's own call: interstitial loads end in onNoAD while set (no fill).
     */
    public static boolean interstitialLoadsFail;

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        listener.onStartSuccess();
    }
}
