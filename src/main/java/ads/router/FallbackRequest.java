/*
 * Callback for interstitial requests that shows a loaded ad in the activity, with no container and
 * no listener, then passes it to the given callback. When the first request fails it issues one
 * more requestAd with the inter_dialog tag and fixed offsets; a failure of that second request is
 * not retried.
 */
package ads.router;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.cy.router.sdk.request.NoNetCallback;
import com.cy.router.sdk.request.RequestCallback;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.ScreenUtils;

/**
 * 插屏广告加载失败后改用弹窗样式再加载一次
 */
public class FallbackRequest extends NoNetCallback {
    public final AdManager manager;
    public final ComponentActivity activity;
    /**
     * Must not be null: both success paths call it without a check.
     */
    public final RequestCallback callback;

    public FallbackRequest(AdManager manager, Context context, ComponentActivity activity, RequestCallback callback) {
        super(context);
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onFail(int code, @NonNull String msg) {
        super.onFail(code, msg);
        RequestOptions params = new RequestOptions();
        params.tag = "inter_dialog";
        // The offsets are 340 and 283.33 dp, converted to pixels for this activity.
        params.offsetX = ScreenUtils.dpToPx(activity, 340.0F);
        params.offsetY = ScreenUtils.dpToPx(activity, 283.33334F);
        manager.requestAd(activity, params, new NoNetCallback(activity) {
            @Override
            public void onFail(int code, @NonNull String msg) {
                super.onFail(code, msg);
            }

            @Override
            public void onSuccess(Object data) {
                AdDisplayer displayer = (AdDisplayer) data;
                displayer.show2(activity, null, null);
                callback.onSuccess(displayer);
            }
        });
    }

    @Override
    public void onSuccess(Object data) {
        AdDisplayer displayer = (AdDisplayer) data;
        displayer.show2(activity, null, null);
        callback.onSuccess(displayer);
    }

}
