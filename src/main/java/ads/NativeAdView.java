/*
 * Fits an express ad to the full width of a container, with a height taken from the ad's aspect
 * ratio. The constructor registers the object through ContainerAdUtils.bind and sends both dislike
 * outcomes into destroy. show2 stores the container and listener, then scales and inserts the
 * view. destroy notifies the listener, empties the container, releases the ad and clears the ad,
 * view and container fields, so show2 must not be called after destroy.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cy.router.sdk.request.ContainerAdUtils;
import com.cy.router.utils.ScreenUtils;

import ads.router.AdDisplayer;
import app.filter.FilterUtils;
import adevent.AdEventListener;

public class NativeAdView implements AdDisplayer {

    public TTNativeExpressAd ad;
    public View view;
    public float widthDp, heightDp;

    public ViewGroup container;
    public AdEventListener callback;

    public NativeAdView(ComponentActivity activity, TTNativeExpressAd ad, View view, float widthDp, float heightDp) {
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
                NativeAdView.this.destroy();
            }
            @Override public void onShow() {}
        });
    }

    @Override
    public void show2(ComponentActivity activity, ViewGroup container, AdEventListener adEventListener) {
        callback = adEventListener;
        this.container = container;
        container.removeAllViews();

        // Scale depends on width alone: a 1080 px container and a 360 dp ad at density 3 (1080 px)
        // give 1.0.
        float scale = container.getWidth() * 1f / ScreenUtils.dpToPx(activity, widthDp);
        view.setScaleX(scale);
        view.setScaleY(scale);

        RelativeLayout box = new RelativeLayout(activity);
        RelativeLayout.LayoutParams boxLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The view is detached from any previous parent, because addView throws if the view
        // already has one.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        box.addView(view, boxLp);

        // The height follows the ad's aspect ratio: a 1080 px width with a 360x250 dp ad gives
        // (1080*250)/360 = 750 px.
        ViewGroup.LayoutParams boxContainerLp = new ViewGroup.LayoutParams(container.getWidth(), (int) ((container.getWidth() * heightDp) / widthDp));
        container.addView(box, boxContainerLp);
        FilterUtils.reportAdEvent(activity, "native", "show");
    }

    @Override
    public void hide() {
        if (callback != null) {
            callback.onHide();
        }
    }

    @Override
    public void destroy() {
        if (callback != null) {
            callback.onDestroy();
        }
        if (container != null) {
            container.removeAllViews();
        }
        if (ad != null) {
            ad.destroy();
        }
        // After this, view is null, so a later show2 would fail at setScaleX.
        ad = null;
        view = null;
        container = null;
    }
}
