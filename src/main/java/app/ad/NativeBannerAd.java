/*
 * Shows a rendered native express view for draw_vertical directly in the caller's container, with
 * no wrapper. show2 stores the listener and container, adds the view at its own size, posts an
 * AdShowRunnable after 100 ms, and reports a show. hide and destroy work as in the other native
 * displayers.
 */
package app.ad;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.filter.FilterUtils;
import ads.router.AdDisplayer;
import com.cy.router.sdk.request.ContainerAdUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import adevent.AdEventListener;

public class NativeBannerAd implements AdDisplayer {

    public NativeExpressADView adView;

    public AdEventListener listener;
    public ViewGroup container;

    public NativeBannerAd(ComponentActivity activity, NativeExpressADView adView) {
        this.adView = adView;
        ContainerAdUtils.bind(activity, this);
    }

    @Override
    public void show2(ComponentActivity activity, ViewGroup container, AdEventListener listener) {
        this.listener = listener;
        this.container = container;
        container.removeAllViews();
        // The ad view must have no parent here, because addView throws IllegalStateException for a
        // view that already has one.
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A Handler made without a Looper uses the current thread's Looper, so show2 must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new AdShowRunnable(this), 100);
        FilterUtils.reportAdEvent(activity, "draw_vertical", "show");
    }

    @Override
    public void hide() {
        if (listener != null) listener.onHide();
    }

    @Override
    public void destroy() {
        if (listener != null) listener.onDestroy();
        if (container != null) container.removeAllViews();
        if (adView != null) adView.destroy();
        adView = null;
        container = null;

    }
}
