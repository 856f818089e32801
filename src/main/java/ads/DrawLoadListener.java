/*
 * Handles loading and rendering of a vertical draw express ad requested by TtAdRequest.loadDraw.
 * Only the first ad of a non-empty list is used. An inline listener is attached and render is
 * called, and on render success an ExpressAdView wrapping the ad is stored in the owner and passed
 * to the callback. Load errors, empty lists and render failures all fail the callback with code 70
 * and report request_fail.
 */
package ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cy.router.sdk.request.RequestCallback;
import com.cy.router.sdk.request.RequestEntry;
import app.filter.FilterUtils;
import ads.router.AdDisplayer;
import ads.router.ErrorMessages;

import java.util.List;

public class DrawLoadListener implements TTAdNative.NativeExpressAdListener{
    public final TtAdRequest owner;
    public final RequestCallback callback;
    public final RequestEntry request;

    @Override
    public void onError(int code, String message) {
        callback.onFail(70, ErrorMessages.messageFor(70) + ":" + code + ":" + message);
        FilterUtils.reportAdEvent(owner.activity, request.params.tag, "request_fail");
    }

    public DrawLoadListener(TtAdRequest owner, RequestCallback callback, RequestEntry request) {
        this.owner = owner;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list != null && list.size() != 0) {
            TTNativeExpressAd nativeExpressAd = list.get(0);
            // The listener must be attached before render() below, because render outcomes arrive
            // only through it.
            nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener(){
                @Override
                public void onAdClicked(View view, int i) {
                    // owner.ad is read at click time, so this hides whichever displayer the owning
                    // request last stored, which may be null.
                    AdDisplayer ad = owner.ad;
                    if(ad!=null)
                        ad.hide();

                    FilterUtils.reportAdEvent(owner.activity, request.params.tag, "click");
                }

                @Override
                public void onAdShow(View view, int i) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    callback.onFail(70, ErrorMessages.messageFor(70) + ":" + code + ":" + msg);
                    FilterUtils.reportAdEvent(owner.activity, request.params.tag, "request_fail");
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {

                    // Only draw_vertical creates a displayer. For any other tag the callback never
                    // succeeds, though request_success is still reported.
                    switch (request.params.tag){
                        case "draw_vertical":
                            callback.onSuccess(owner.ad = new ExpressAdView(owner.activity, nativeExpressAd, view, width, height));
                            break;
                    }
                    FilterUtils.reportAdEvent(owner.activity, request.params.tag, "request_success");

                }
            });
            nativeExpressAd.render();
        } else {
            callback.onFail(70, ErrorMessages.messageFor(70));
            FilterUtils.reportAdEvent(owner.activity, request.params.tag, "request_fail");
        }
    }

}
