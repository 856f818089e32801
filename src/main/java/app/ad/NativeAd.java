/*
 * Shows a rendered native express view inside a container the caller supplies. show2 stores the
 * listener and container, puts the view centred in a full-width white wrapper, and reports a
 * native show. hide forwards onHide to the listener. destroy notifies onDestroy, empties the
 * container, destroys the ad view, and clears the view and container fields.
 */
package app.ad;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import app.filter.FilterUtils;
import ads.router.AdDisplayer;
import com.cy.router.sdk.request.ContainerAdUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import adevent.AdEventListener;

public class NativeAd implements AdDisplayer {

    public NativeExpressADView adView;

    public AdEventListener listener;
    public ViewGroup container;

    public NativeAd(ComponentActivity activity, NativeExpressADView adView) {
        this.adView = adView;
        ContainerAdUtils.bind(activity, this);
    }

    @Override
    public void show2(ComponentActivity activity, ViewGroup container, AdEventListener listener) {
        this.listener = listener;
        this.container = container;
        // Clearing first means repeated show2 calls leave only one ad in container.
        container.removeAllViews();
        RelativeLayout ad = new RelativeLayout(activity);
        ad.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Detaching is needed when show2 runs again or the view came from another parent, since a
        // view cannot be added to two parents.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        ad.addView(adView, lp);
        // The white wrapper spans the full width of container, and the ad view is centred inside it.
        container.addView(ad, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FilterUtils.reportAdEvent(activity, "native", "show");
    }

    @Override
    public void hide() {
        if (listener != null) listener.onHide();
    }

    @Override
    public void destroy() {
        if (listener != null) listener.onDestroy();
        // This empties the whole container, not just the wrapper added by show2.
        if (container != null) container.removeAllViews();
        if (adView != null) adView.destroy();
        adView = null;
        container = null;

    }
}
