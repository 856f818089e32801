/*
 * Wraps a loaded express ad view so it can be fitted into a host container, scaled uniformly to
 * keep its aspect ratio, and torn down later. The constructor registers the object through
 * ContainerAdUtils.bind and sends both dislike outcomes into destroy. show2 stores the container
 * and listener that hide and destroy use afterwards, so calling destroy before show2 only releases
 * the ad. Scaling uses the smaller of the width and height ratios, so the ad fits inside the
 * container in both dimensions.
 */
package ads;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cy.router.sdk.request.ContainerAdUtils;
import com.cy.router.utils.ScreenUtils;

import ads.router.AdDisplayer;
import app.filter.FilterUtils;
import adevent.AdEventListener;

public class ExpressAdView implements AdDisplayer {

    public TTNativeExpressAd ad;
    public View view;
    public float widthDp, heightDp;

    public ViewGroup container;
    public AdEventListener callback;

    public ExpressAdView(ComponentActivity activity, TTNativeExpressAd ad, View view, float widthDp, float heightDp) {
        this.ad = ad;
        this.view = view;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        ContainerAdUtils.bind(activity, this);
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override public void onCancel() {
                destroy();
            }
            @Override public void onSelected(int i, String s, boolean b) {
                ExpressAdView.this.destroy();
            }
            @Override public void onShow() {}
        });
    }

    @Override
    public void show2(ComponentActivity activity, ViewGroup container, AdEventListener adEventListener) {
        callback = adEventListener;
        this.container = container;
        container.removeAllViews();

        // Taking the smaller ratio makes the ad fit both ways: a 600x400 px container and a
        // 300x250 dp ad at density 2 (600x500 px) give min(1.0, 0.8) = 0.8.
        float scale = Math.min(container.getWidth() * 1f / ScreenUtils.dpToPx(activity, widthDp), container.getHeight() * 1f / ScreenUtils.dpToPx(activity, heightDp));
        view.setScaleX(scale);
        view.setScaleY(scale);

        FrameLayout box = new FrameLayout(activity);
        FrameLayout.LayoutParams boxLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxLp.gravity = Gravity.CENTER;
        // A view can have only one parent, so it is detached from any earlier container first;
        // otherwise addView throws when show2 runs again.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        box.addView(view, boxLp);

        // The box takes the container's full height and a width from the ad's aspect ratio: 400 px
        // high with a 300x250 dp ad gives (400*300)/250 = 480 px wide.
        ViewGroup.LayoutParams boxContainerLp = new ViewGroup.LayoutParams((int) ((container.getHeight() * widthDp) / heightDp), container.getHeight());
        container.addView(box, boxContainerLp);
        FilterUtils.reportAdEvent(activity, "draw_vertical", "show");
    }

    @Override
    public void hide() {
        if (callback != null) {
            callback.onHide();
        }
    }

    @Override
    public void destroy() {
        // The listener is told first, then the container is emptied, then the SDK ad is released;
        // no field is cleared, so a repeated call repeats every step.
        if (callback != null) {
            callback.onDestroy();
        }
        if (container != null) {
            container.removeAllViews();
        }
        if (ad != null) {
            ad.destroy();
        }
    }
}
