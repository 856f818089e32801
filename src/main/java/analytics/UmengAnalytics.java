/*
 * Adapts the Umeng analytics SDK to the app's ModuleLifecycle. init runs the SDK's
 * pre-initialisation, initAsync runs its full initialisation, and track forwards a custom event
 * with its string parameters to MobclickAgent. Both initialisation steps pass config.setting as
 * the SDK key and the channel that FilterUtils.getChannel reads from the context.
 */
package analytics;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.filter.FilterUtils;

import java.util.Map;

import app.stats.ModuleLifecycle;
import app.stats.ModuleConfig;

public class UmengAnalytics implements ModuleLifecycle {
    @Override
    public void init(Application context, ModuleConfig config) {
        UMConfigure.preInit(context, config.setting, FilterUtils.getChannel(context));
        // Keeps SDK logging off; automatic page collection is requested here and requested again
        // after the full init.
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void track(Context context, String event, Map<String, String> params) {
        MobclickAgent.onEvent(context, event, params);
    }

    @Override
    public void initAsync(Application context, ModuleConfig config) {
        UMConfigure.init(context, config.setting, FilterUtils.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "");
        // Uncaught exceptions are not collected by the SDK.
        MobclickAgent.setCatchUncaughtExceptions(false);
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
