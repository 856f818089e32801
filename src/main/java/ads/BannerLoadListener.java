/*
 * Receives the result of a banner-style express ad load started by TtAdRequest.loadBanner. When
 * the result is non-empty, its first ad gets a BannerInteractionListener and is rendered, so
 * success is reported later from the render callback. An empty result or an SDK error fails the
 * callback with code 70 and reports request_fail.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cy.router.sdk.request.RequestCallback;
import com.cy.router.sdk.request.RequestEntry;
import app.filter.FilterUtils;
import ads.router.AdDisplayer;
import ads.router.ErrorMessages;

import java.util.List;

public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final TtAdRequest owner;
    public final RequestCallback callback;
    public final RequestEntry request;

    public BannerLoadListener(TtAdRequest owner, RequestCallback<AdDisplayer> callback, RequestEntry request) {
        this.owner = owner;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onError(int code, String message) {
        callback.onFail(70, ErrorMessages.messageFor(70) + ":" + code + ":" + message);
        FilterUtils.reportAdEvent(owner.activity, request.params.tag, "request_fail");
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

        if (ads != null && ads.size() > 0) {
            ads.get(0).setExpressInteractionListener(
                    new BannerInteractionListener(this,ads));
            // The slide interval is 5 * 60 * 1000 = 300000 ms, which is five minutes.
            ads.get(0).setSlideIntervalTime(5 * 60 * 1000);
            ads.get(0).render();
        } else {
            callback.onFail(70, ErrorMessages.messageFor(70));
            FilterUtils.reportAdEvent(owner.activity, request.params.tag, "request_fail");
        }

    }
}
