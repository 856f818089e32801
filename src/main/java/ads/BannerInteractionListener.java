/*
 * Handles the render and interaction events of the first express ad that a BannerLoadListener
 * loaded, and reports each event through FilterUtils. On render success, the request tag decides
 * whether that ad is wrapped in a NativeAdView or an InterstitialAdDialog. The wrapper is stored
 * in the owning request and passed to the callback. Clicks hide, and dismissal destroys, whatever
 * displayer the owner holds at that moment.
 */
package ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import app.filter.FilterUtils;
import ads.router.AdDisplayer;
import ads.router.ErrorMessages;

import java.util.List;

public class BannerInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final BannerLoadListener loader;
    public final List ads;
    public BannerInteractionListener(BannerLoadListener loader, List ads) {
        this.loader = loader;
        this.ads = ads;
    }
    @Override
    public void onAdClicked(View view, int type) {

        AdDisplayer ad = loader.owner.ad;
        if(ad!=null)
            ad.hide();
        FilterUtils.reportAdEvent(loader.owner.activity, loader.request.params.tag, "click");
    }

    @Override
    public void onAdShow(View view, int type) { }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // A render failure uses the load-error format: code 70, then the SDK code and message
        // after colons.
        loader.callback.onFail(70, ErrorMessages.messageFor(70) + ":" + code + ":" + msg);
        FilterUtils.reportAdEvent(loader.owner.activity, loader.request.params.tag, "request_fail");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {


        // Only native and inter_dialog produce a displayer. Any other tag gets no success
        // callback, yet request_success is still reported below.
        switch (loader.request.params.tag){
            case "native":
                // The displayer is stored on the owner before the callback, so later clicks,
                // dismissal and cancel can reach it.
                loader.callback.onSuccess(loader.owner.ad = new NativeAdView(loader.owner.activity,
                        (TTNativeExpressAd) ads.get(0),
                        view,width,height));
                break;
            case "inter_dialog":
                loader.callback.onSuccess(loader.owner.ad = new InterstitialAdDialog(loader.owner.activity,
                        (TTNativeExpressAd) ads.get(0),
                        view,width,height));
                break;
        }

        FilterUtils.reportAdEvent(loader.owner.activity, loader.request.params.tag, "request_success");
    }

    @Override
    public void onAdDismiss() {
        AdDisplayer ad = loader.owner.ad;
        if(ad!=null)
            ad.destroy();
        FilterUtils.reportAdEvent(loader.owner.activity, loader.request.params.tag, "close");
    }
}
