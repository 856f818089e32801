// Stand-in for Pangle (穿山甲) TTAdSdk: init and start succeed; the ad manager hands out TTAdNative
// stand-ins whose loads return a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Only for a test's own call: every load ends in onError while set.
     */
    public static boolean loadsFail;

    /**
     * Only for a test's own call: full-screen video loads end in onError while set (no fill).
     */
    public static boolean fullScreenLoadsFail;

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
