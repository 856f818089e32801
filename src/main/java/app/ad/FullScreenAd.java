/*
 * Shows full-screen ads for the router. It wraps either an interstitial (adType 0) or a
 * full-screen video (adType 1) in one untyped field, and each method casts that field according to
 * adType. show2 stores the event listener and shows the ad over the activity; hide forwards onHide
 * to that listener; destroy notifies onDestroy, releases the SDK object for the wrapped type, and
 * clears both fields. A second destroy therefore skips the listener and the release. Each
 * constructor registers the new instance through ContainerAdUtils.bind.
 */
package app.ad;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.filter.FilterUtils;
import ads.router.AdDisplayer;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cy.router.sdk.request.ContainerAdUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import adevent.AdEventListener;

public class FullScreenAd implements AdDisplayer {

    /**
     * The value is fixed by the constructor used, and it decides which cast every method applies
     * to ad.
     */
    public final int adType;

    public Object ad;

    public AdEventListener listener;

    public FullScreenAd(ComponentActivity context, UnifiedInterstitialAD interstitialAd) {
        adType = 0;
        this.ad = interstitialAd;
        ContainerAdUtils.bind(context, this);
    }

    public FullScreenAd(ComponentActivity context, TTFullScreenVideoAd interstitialAd) {
        adType = 1;
        this.ad = interstitialAd;
        ContainerAdUtils.bind(context, this);
    }


    /**
     * Full-screen ads ignore container and draw over activity.
     */
    @Override
    public void show2(ComponentActivity activity, ViewGroup container, AdEventListener listener) {
        switch (adType) {
            case 0: {
                this.listener = listener;
                ((UnifiedInterstitialAD) ad).show(activity);
                // Reports under the tag inter for both types, so the video case is counted with
                // the interstitial.
                FilterUtils.reportAdEvent(activity, "inter", "show");
            }
            break;
            case 1: {
                this.listener = listener;
                ((TTFullScreenVideoAd) ad).setShowDownLoadBar(true);
                ((TTFullScreenVideoAd) ad).showFullScreenVideoAd(activity);
                FilterUtils.reportAdEvent(activity, "inter", "show");
            }
            break;
        }
    }

    @Override
    public void hide() {
        switch (adType) {
            case 0: {
                if (listener != null) listener.onHide();
            }
            break;
            case 1: {
                if (listener != null) listener.onHide();
            }
            break;
        }
    }

    @Override
    public void destroy() {
        switch (adType) {
            case 0: {
                if (listener != null) listener.onDestroy();
                // The interstitial is closed before it is destroyed.
                if (ad != null) {
                    ((UnifiedInterstitialAD) ad).close();
                    ((UnifiedInterstitialAD) ad).destroy();
                }
                ad = null;
                listener = null;
            }
            break;
            case 1: {
                if (listener != null) listener.onDestroy();
                if (ad != null) {
                    // Only the mediation manager is released, and only when one is present. The
                    // video object itself is simply dropped.
                    if (((TTFullScreenVideoAd) ad).getMediationManager() != null) {
                        ((TTFullScreenVideoAd) ad).getMediationManager().destroy();
                    }
                }
                ad = null;
                listener = null;
            }
            break;
        }

    }
}
