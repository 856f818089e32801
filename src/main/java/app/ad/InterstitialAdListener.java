package app.ad;

import com.cy.router.sdk.request.RequestCallback;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import ads.router.ErrorMessages;

/**
 * Passes interstitial SDK events to the request. Render success hands a FullScreenAd to the
 * callback, and both failures report code 70.
 */
public class InterstitialAdListener implements UnifiedInterstitialADListener {

    public final AdRequest request;
    public final RequestCallback callback;

    public InterstitialAdListener(AdRequest request, RequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {
        // A click hides the current displayer, and closing destroys it. Both do nothing before
        // render success sets displayer.
        if (request.displayer != null) request.displayer.hide();
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADClosed() {
        if (request.displayer != null) request.displayer.destroy();
    }

    @Override
    public void onNoAD(AdError adError) {
        adError.getErrorCode();
        adError.getErrorMsg();
        // The message joins the code-70 text with the SDK error code and message, separated by
        // colons.
        callback.onFail(70, ErrorMessages.messageFor(
                70) + ":" + adError.getErrorCode() + ":" + adError.getErrorMsg());
    }

    @Override
    public void onRenderSuccess() {
        // Stored on request.displayer before the callback sees it, so later click and close
        // events reach it.
        callback.onSuccess(request.displayer = new FullScreenAd(request.activity, request.interstitialAd));
    }

    @Override
    public void onRenderFail() {
        callback.onFail(70, ErrorMessages.messageFor(
                70) + "render fail");
    }
}
