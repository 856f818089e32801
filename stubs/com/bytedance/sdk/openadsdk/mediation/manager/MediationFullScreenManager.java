// Stand-in for Pangle's MediationFullScreenManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationFullScreenManager {

    public void destroy() {
    }
}
