/*
 * Routes ad requests to the Toutiao or Tencent channel module. fetchAdParams downloads the ad
 * config once and caches it in config. It also creates a builder by reflection for each channel
 * the mode allows, and initialize then initializes every builder's SDK and sets initialized.
 * requestAd runs initialize, and ConfigLoadCallback hands off to loadWithFallback, which picks a
 * channel from the mode and attempt number and lets RetryCallback try once more.
 * showInterstitialIfDue uses a counter and a timestamp kept in preferences to decide whether an
 * interstitial is requested.
 */
package ads.router;

import android.app.Application;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.model.AdConfig;
import ads.model.AppInfo;
import app.data.BaseResponse;
import app.stats.StatManager;
import com.cy.router.sdk.request.NoNetCallback;
import com.cy.router.sdk.request.Request;
import com.cy.router.sdk.request.RequestCallback;
import com.cy.router.sdk.request.RequestEntry;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.CancelSource;
import com.cy.router.utils.PrefsManager;
import com.cy.router.utils.ReflectUtils;
import com.eltetia.library_pay.PPPUtils;
import json.ConfigStore;
import network.NetRequest;
import callback.ResponseHandler;
import api.AdTracker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public final class AdManager {

    private AdManager() {
    }

    public interface FallbackCallback {
        void onLoaded(AdConfig config);
    }

    public static class Holder {
        /**
         * The one instance reachable from outside, since the constructor is private; builders,
         * config and initialized all live on it.
         */
        public static AdManager INSTANCE = new AdManager();
    }

    /**
     * These class names are both the reflection targets and the keys of builders; loadWithFallback
     * compares against them and stores them in preferences.
     */
    public static final String ROUTER_NAME_TENCENT = "com.eltetia.ad_tencent.RouterBuilderTencent";
    public static final String ROUTER_NAME_TOUTIAO = "com.eltetia.ad_toutiao.RouterBuilderTouTiao";

    /**
     * AdConfig的异步获取回调
     */
    public static interface ConfigCallback {
        void onLoaded(AdConfig config);
    }

    /**
     * Filled only by fetchAdParams and keyed by channel class name; a channel that couldn't be
     * created is absent, which loadWithFallback reports as code 60.
     */
    public Map<String, RouterBuilder> builders = new HashMap<>();

    //<editor-fold desc="init">
    public void initialize(@NonNull Application application,
                           @Nullable ConfigCallback callback) {
        // When cancelled, the event is reported and the callback is never called.
        if (CancelSource.isCancelled()) {
            StatManager.InstanceHolder.instance.reportMonkey(application);
            return;
        }
        // A disabled state also returns without calling back.
        if (isDisabled(application)) {
            return;
        }

        // Already set up: the cached config is handed back without a new fetch.
        if (initialized) {
            if (callback != null) callback.onLoaded(config);
            return;
        }

        fetchAdParams(application, new FallbackCallback() {
            @Override
            public void onLoaded(AdConfig response) {
                // Runs after the fetch has rebuilt builders, so only the channels the mode allows
                // are initialized.
                Iterator<String> iterator = builders.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    AdSdk sdk = builders.get(next).getSdk();
                    sdk.initialize(application, response);
                }
                // Set only after every SDK is initialized; until then another call goes through
                // fetchAdParams again, which answers from the cached config and repeats SDK init.
                initialized = true;
                if (callback != null) {
                    callback.onLoaded(response);
                }
            }
        });
    }

    /**
     * Looks up a static dfget(Context) on PPPUtils by reflection; a missing method, an invocation
     * error or a null result (its unboxing throws and is caught) all count as not disabled.
     */
    public final boolean isDisabled(Context context) {
        Class<?> payUtils = PPPUtils.class;
        Method dfget;
        try {
            dfget = payUtils.getMethod("dfget", Context.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            dfget = null;
        }
        if (dfget == null) {
            return false;
        }
        boolean disabled = false;
        try {
            disabled = (Boolean) dfget.invoke(null, context);
        } catch (Exception e) {
        }
        return disabled;
    }

    /**
     * Set by initialize once SDK init has run; later initialize calls return straight away.
     */
    public boolean initialized = false;
    /**
     * Cached server config; once fetchAdParams has stored it, no further fetch is made.
     */
    public AdConfig config;

    //</editor-fold>

    /**
     * 按广告源配置选择渠道，失败后可换一个渠道再加载一次
     */
    public void loadWithFallback(ComponentActivity activity, AdConfig config, int attempt, String lastRouter,
                                 RequestOptions options, RequestCallback callback) {
        // Mode 0 starts on Toutiao then Tencent, 1 the reverse, 2 alternates across calls, 3 picks
        // at random then switches; only these and unknown modes allow a retry.
        int adSource = config.data.getMode();
        String routerName = ROUTER_NAME_TENCENT;
        String target = ROUTER_NAME_TOUTIAO;
        boolean noRetry;
        switch (adSource) {
            case 0:
                if (attempt == 0) {
                    routerName = ROUTER_NAME_TOUTIAO;
                }
                target = routerName;
                noRetry = false;
                break;
            case 1:
                if (attempt != 0) {
                    routerName = ROUTER_NAME_TOUTIAO;
                }
                target = routerName;
                noRetry = false;
                break;
            case 2:
                // 两个渠道轮流使用
                PrefsManager.getInstance(activity);
                // The stored value is a router name; when it is absent the default doesn't match,
                // so the first call picks Toutiao and stores it, the next picks Tencent, and so
                // on, retries included.
                if (!PrefsManager.prefs.getString("erg-3gdf-r4f--fg-4-f-", "toutiao")
                        .equals(ROUTER_NAME_TOUTIAO)) {
                    routerName = ROUTER_NAME_TOUTIAO;
                }
                PrefsManager.getInstance(activity);
                PrefsManager.editor.putString("erg-3gdf-r4f--fg-4-f-", routerName).commit();
                target = routerName;
                noRetry = false;
                break;
            case 3:
                // 首次随机选择，之后换另一个渠道
                if (!(attempt == 0 ? !new Random().nextBoolean() : lastRouter.equals(ROUTER_NAME_TOUTIAO))) {
                    routerName = ROUTER_NAME_TOUTIAO;
                }
                target = routerName;
                noRetry = false;
                break;
            // 4只用头条，5只用腾讯，6都不用，均不再重试
            case 6:
                // Falling through, mode 6 leaves an empty target that no builder key matches, so
                // it fails with code 60; 5 targets Tencent; 4 keeps the initial Toutiao target.
                routerName = "";
            case 5:
                target = routerName;
            case 4:
                noRetry = true;
                break;
            default:
                // Unknown modes always target Toutiao, on retry too.
                target = ROUTER_NAME_TOUTIAO;
                noRetry = false;
                break;
        }
        RequestEntry entry = new RequestEntry(config, options);
        // Carries attempt and target so a failure can call this method again with the next attempt
        // and the channel just tried.
        RetryCallback retryCallback = new RetryCallback(this, callback, attempt, noRetry, activity, config, target, options);
        RouterBuilder builder = builders.get(target);
        if (builder == null) {
            // A missing channel goes through the retry path, so a retry-enabled mode can still try
            // the other channel.
            retryCallback.onFail(60, ErrorMessages.messageFor(60) + target + "不存在");
        } else {
            Request request = builder.buildRequest(activity);
            if (request != null) {
                request.execute(entry, retryCallback);
            }
        }
    }

    /**
     * The wrapper is what reaches the channel layer; config loading, channel choice and retry all
     * run inside initialize's callback.
     */
    public void requestAd(ComponentActivity activity, RequestOptions options, NoNetCallback<AdDisplayer> callback) {
        RequestCallback wrapped = new RequestCallback() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFail(code, msg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                AdDisplayer displayer = (AdDisplayer) data;
                // An answer after its page is gone is dropped, as the page's end can't destroy it.
                if (activity.isDestroyed()) {
                    displayer.destroy();
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(displayer);
                }
            }
        };
        // If initialize returns early (cancelled or disabled), neither callback is ever called.
        initialize(activity.getApplication(), new ConfigLoadCallback(this, wrapped, activity, options));
    }

    /**
     * 按次数或时间间隔决定是否展示插屏广告
     */
    public void showInterstitialIfDue(ComponentActivity activity) {
        // The call counter is bumped and saved before the config loads, so every call counts even
        // when no ad follows.
        PrefsManager.getInstance(activity);
        int count = PrefsManager.prefs.getInt("erg-345-fb-fg-4-f-", 0) + 1;
        PrefsManager.getInstance(activity);
        PrefsManager.editor.putInt("erg-345-fb-fg-4-f-", count).commit();
        initialize(activity.getApplication(), new ConfigCallback() {
            @Override
            public void onLoaded(AdConfig loaded) {
                // In count mode, reaching the count limit is enough; below it, the time since the
                // last shown ad must exceed the time limit. Example: limit 3, count 3 is due at
                // once, count 2 needs the interval. Without count mode only the interval matters.
                boolean countMode = loaded.data.isInterLimitCountTime();
                boolean due = false;
                if (countMode) {
                    if (count < loaded.data.getInterLimitCount().intValue()) {
                        long currentTimeMillis = System.currentTimeMillis();
                        PrefsManager.getInstance(activity);
                        // The difference is in milliseconds; with no stored time it is measured
                        // from 0, so the first check passes unless the limit exceeds the current
                        // epoch time.
                        if (currentTimeMillis - PrefsManager.prefs.getLong("df-dg35-g-fg4-t-fh-fdg", 0L)
                                > loaded.data.getInterLimitTime().intValue()) {
                            due = true;
                        }
                    } else {
                        due = true;
                    }
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    PrefsManager.getInstance(activity);
                    if (currentTimeMillis - PrefsManager.prefs.getLong("df-dg35-g-fg4-t-fh-fdg", 0L)
                            > loaded.data.getInterLimitTime().intValue()) {
                        due = true;
                    }
                }
                if (due) {
                    // Only a shown ad resets state: it records the time and zeroes the counter,
                    // while a failure leaves both so the count keeps rising.
                    RequestCallback onShown = new RequestCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            PrefsManager.getInstance(activity);
                            PrefsManager.editor.putLong("df-dg35-g-fg4-t-fh-fdg", System.currentTimeMillis()).commit();
                            PrefsManager.getInstance(activity);
                            PrefsManager.editor.putInt("erg-345-fb-fg-4-f-", 0).commit();
                        }

                        @Override
                        public void onFail(int code, String msg) {
                        }
                    };
                    RequestOptions options = new RequestOptions();
                    options.tag = "inter";
                    // FallbackRequest shows the ad itself and, if this request fails, retries once
                    // in the dialog style.
                    requestAd(activity, options, new FallbackRequest(AdManager.this, activity, activity, onShown));
                }
            }
        });
    }

    /**
     * Same guards as initialize; a cached config answers at once with no network call.
     */
    public void fetchAdParams(Application application, @Nullable FallbackCallback callback) {
        if (CancelSource.isCancelled()) {
            StatManager.InstanceHolder.instance.reportMonkey(application);
            return;
        }
        if (isDisabled(application)) {
            return;
        }
        AdConfig cached = config;
        if (cached != null) {
            if (callback != null) {
                callback.onLoaded(cached);
            }
            return;
        }
        // Posts the app info as JSON to get_ad_params.
        NetRequest request = AdTracker.createRequest(application, "get_ad_params");
        request.jsonBody = new ConfigStore().toJson(new AppInfo(application));
        request.execute(this, new ResponseHandler(application, AdConfig.class) {
            @Override
            public void onSuccess(BaseResponse response) {
                AdConfig loaded = (AdConfig) response;
                // 4只接头条，5只接腾讯，6都不接
                ArrayList<String> routerNames = new ArrayList<>();
                // Any mode other than 4, 5 and 6 gets both channels.
                if (loaded.data.getMode().intValue() != 6 && loaded.data.getMode().intValue() != 5) {
                    routerNames.add(ROUTER_NAME_TOUTIAO);
                }
                if (loaded.data.getMode().intValue() != 6 && loaded.data.getMode().intValue() != 4) {
                    routerNames.add(ROUTER_NAME_TENCENT);
                }
                // Replaced wholesale on each fetch; an instance that can't be created is skipped,
                // leaving that channel out.
                builders.clear();
                for (String name : routerNames) {
                    RouterBuilder builder = (RouterBuilder) ReflectUtils.newInstance(name, new Class[0], new Object[0]);
                    if (builder == null) {
                        continue;
                    }
                    builders.put(name, builder);
                    // Each created channel's SDK is preloaded here; its full initialize runs later
                    // in initialize.
                    builder.getSdk().preload(application);
                }
                // Cached before the callback so the callback and any later call see it.
                config = loaded;
                if (callback != null) {
                    callback.onLoaded(loaded);
                }
            }

            // A failure stores nothing, so the next call fetches again.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

}
