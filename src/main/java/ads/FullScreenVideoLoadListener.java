/*
 * Receives load results for a full-screen video request and forwards them to the RequestCallback.
 * Failures report code 70 with the SDK code and message appended. Success is signalled only when
 * the video is cached: the ad is wrapped in a FullScreenAd, stored on owner.ad and delivered. Each
 * outcome is also reported as an event under the request's tag.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cy.router.sdk.request.RequestCallback;
import com.cy.router.sdk.request.RequestEntry;

import ads.router.ErrorMessages;
import app.ad.FullScreenAd;
import app.filter.FilterUtils;

public class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final TtAdRequest owner;
    public final RequestCallback callback;
    public final RequestEntry request;

    public FullScreenVideoLoadListener(TtAdRequest owner, RequestCallback callback,
            RequestEntry request) {
        this.owner = owner;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onError(int errorCode, String message) {
        // The message joins the text for 70 with the SDK details, e.g. errorCode 20001 and "no
        // fill" give "<text>:20001:no fill".
        callback.onFail(70,
                        ErrorMessages.messageFor(70) + ":" + errorCode + ":" + message);
        FilterUtils.reportAdEvent(owner.activity, request.params.tag, "request_fail");
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        // A cached ad without a mediation manager is ignored, and neither onSuccess nor onFail
        // fires for it.
        if (ad != null && ad.getMediationManager() != null) {
            callback.onSuccess(owner.ad = new FullScreenAd(owner.activity, ad));
            FilterUtils.reportAdEvent(owner.activity, request.params.tag, "request_success");
        }
    }

    @Override
    public void onFullScreenVideoCached() {

    }
}
