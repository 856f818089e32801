/*
 * Sets up the ad SDK for the router. initialize marks three device identifiers and install-status
 * collection as agreed, initializes the SDK with the app id from the config, starts it with empty
 * callbacks, and then sets a numeric channel code chosen from the app's channel string. preload
 * marks the same flags as not agreed. setPrivacyAgreed applies one flag to all four settings.
 */
package app.ad;

import android.app.Application;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

import ads.model.AdConfig;
import ads.router.AdSdk;
import app.filter.FilterUtils;

public class AdSdkInitializer implements AdSdk {

    @Override
    public void initialize(Application a, AdConfig c) {
        setPrivacyAgreed(true);
        GDTAdSdk.initWithoutStart(a, c.data.getYlh().getAppId());
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {}

            @Override
            public void onStartFailed(Exception e) {}
        });
        // 9 is the code for any channel not listed. Because a switch on a String throws
        // NullPointerException for null, getChannel must not return null.
        int code = 9;
        switch (FilterUtils.getChannel(a)) {
            case "oppo":
                code = 6;
                break;
            case "vivo":
                code = 7;
                break;
            case "huawei":
                code = 8;
                break;
            case "xiaomi":
                code = 10;
                break;
            case "ali":
            case "360":
                // Two channel strings share one code by falling through to the same case.
                code = 999;
                break;
            case "baidu":
                code = 1;
                break;
        }
        GlobalSetting.setChannel(code);
    }

    @Override
    public void preload(Application context) {
        setPrivacyAgreed(false);
    }

    public final void setPrivacyAgreed(boolean isAgreed) {
        Map<String, Boolean> map = new HashMap<String, Boolean>();
        map.put("mac_address", isAgreed);
        map.put("android_id", isAgreed);
        map.put("device_id", isAgreed);
        GlobalSetting.setAgreeReadPrivacyInfo(map);
        GlobalSetting.setEnableCollectAppInstallStatus(isAgreed);
    }
}
