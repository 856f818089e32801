/*
 * Maps a channel name to the package of its app store and builds a market details link for a
 * package.
 */
package com.cy.router.utils;

import java.util.HashMap;
import java.util.Map;

public class MarketUtils {
    /**
     * Channel (manifest meta-data CHANNEL) to the package of that channel's app store.
     */
    public static Map<String, String> marketMap = new HashMap<>();

    static {
        // Keys are lower case, so a channel in any other case finds no store.
        marketMap.put("huawei", "com.huawei.appmarket");
        marketMap.put("xiaomi", "com.xiaomi.market");
        marketMap.put("oppo", "com.oppo.market");
        marketMap.put("vivo", "com.bbk.appstore");
        marketMap.put("yingyongbao", "com.tencent.android.qqdownloader");
    }

    /**
     * The package name is joined as it is, without encoding.
     */
    public static String buildMarketUrl(String packageName) {
        return "market://details?id=" + packageName;
    }
}
