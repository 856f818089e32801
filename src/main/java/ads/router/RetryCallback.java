/*
 * Result callback for one channel attempt made by loadWithFallback. Success passes the ad
 * displayer through; failure either ends the request or runs loadWithFallback again with the next
 * attempt and this channel as the previous router.
 */
package ads.router;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import ads.model.AdConfig;
import com.cy.router.sdk.request.RequestCallback;
import com.cy.router.sdk.request.RequestOptions;

public class RetryCallback implements RequestCallback {
    public final AdManager manager;
    public final RequestCallback callback;
    public final int attempt;
    public final boolean noRetry;
    public final ComponentActivity activity;
    public final AdConfig config;
    /**
     * The channel this attempt targeted, handed on as lastRouter for the next attempt.
     */
    public final String routerName;
    public final RequestOptions request;

    public RetryCallback(AdManager manager, RequestCallback callback, int attempt, boolean noRetry, ComponentActivity activity, AdConfig config, String routerName, RequestOptions request) {
        this.manager = manager;
        this.callback = callback;
        this.attempt = attempt;
        this.noRetry = noRetry;
        this.activity = activity;
        this.config = config;
        this.routerName = routerName;
        this.request = request;
    }

    @Override
    public void onFail(int code, @NonNull String msg) {
        // 首次失败且允许重试时，换渠道再加载一次
        if (attempt + 1 >= 2 || noRetry) {
            if (callback != null) {
                callback.onFail(code, msg);
            }
        } else {
            manager.loadWithFallback(activity, config, attempt + 1, routerName, request, callback);
        }
    }

    @Override
    public void onSuccess(Object data) {
        AdDisplayer displayer = (AdDisplayer) data;
        if (callback != null) {
            callback.onSuccess(displayer);
        }

    }
}
