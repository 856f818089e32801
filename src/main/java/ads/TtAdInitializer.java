/*
 * Initializes and starts the ad SDK with the configured app id, and skips both once InitCallback
 * has marked startup successful. Until then, each call initializes again. preload does nothing.
 */
package ads;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import ads.model.AdConfig;
import ads.router.AdSdk;

public class TtAdInitializer implements AdSdk {
    @Override
    public void initialize(Application app, AdConfig config) {
        String appId = config.data.getCsj().getAppId();

        if (!AdSdkState.initialized) {
            TTAdSdk.init(app, new TTAdConfig.Builder()
                    .appId(appId)
                    .debug(false)
                    .customController(new CustomController())
                    .build());
            TTAdSdk.start(new InitCallback());
        }
    }

    @Override
    public void preload(Application app) {

    }
}
