/*
 * Shows an express ad inside a dimmed, animated dialog whose width is fitted from 340 dp. The
 * constructor builds the dialog and wires the close button, the dismissal and both dislike
 * outcomes to destroy. show2 scales the ad view, wraps it in a rounded white box sized to the ad's
 * aspect ratio, and shows the dialog only if the activity is not destroyed. destroy dismisses the
 * dialog, notifies the listener set in show2, releases the ad, and then clears both the ad and
 * listener references.
 */
package ads;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cy.androidview.roundview.RelativeLayoutRound;
import com.cy.dialog.BaseDialog;
import com.cy.router.R;
import com.cy.router.sdk.request.ContainerAdUtils;
import com.cy.router.utils.ScreenUtils;

import ads.router.AdDisplayer;
import app.filter.FilterUtils;
import adevent.AdEventListener;

public class InterstitialAdDialog implements AdDisplayer {

    public TTNativeExpressAd ad;
    public View view;
    public float widthDp, heightDp;
    public float dialogWidthDp;

    public BaseDialog dialog;
    public AdEventListener callback;

    public InterstitialAdDialog(ComponentActivity activity, TTNativeExpressAd ad, View view, float widthDp, float heightDp) {
        this.ad = ad;
        this.view = view;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        // The fitted width is kept in dp and reused in show2, so the window and the ad box always
        // share the same width.
        dialogWidthDp = ScreenUtils.fitScreenDp(activity, 340);

        BaseDialog dialog = new BaseDialog(activity, 0);
        dialog.setLayout2(R.layout.dialog_inter);
        dialog.setAnimationStyle(1);
        // Height is WRAP_CONTENT, so the window grows to the height of the ad box added in show2.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ScreenUtils.dpToPx(activity, dialogWidthDp), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setLayout(lp.width, lp.height);
        dialog.setDimAmount(0.4f);
        this.dialog = dialog;

        // Closing also reports a "close" event after destroy has run.
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroy();
                FilterUtils.reportAdEvent(activity, "inter", "close");
            }
        });
        // Dismissal from any path, including the dismiss call inside destroy, is routed into
        // destroy.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                destroy();
            }
        });

        ContainerAdUtils.bind(activity, this);
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                destroy();
            }
            @Override
            public void onCancel() {
                destroy();
            }
            @Override
            public void onShow() {}
        });
    }

    @Override
    public void show2(ComponentActivity activity, ViewGroup container, AdEventListener adEventListener) {
        callback = adEventListener;
        ViewGroup layoutAd = (ViewGroup) dialog.findViewById(R.id.layout_ad);
        layoutAd.removeAllViews();

        // Scale maps the ad's dp width onto a fitted 320 dp: if the fit returns 320 and the ad is
        // 640 dp wide, the view is drawn at 0.5.
        float scale = (ScreenUtils.fitScreenDp(activity, 320) / widthDp);
        view.setScaleX(scale);
        view.setScaleY(scale);

        RelativeLayoutRound adBox = new RelativeLayoutRound(activity);
        adBox.setBackgroundColor(0xffffffff);
        adBox.getRectangleRatio().ratio = 0;
        adBox.setRadius(ScreenUtils.dpToPx(activity, 6));

        RelativeLayout.LayoutParams boxLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The view is detached from any previous parent, because addView throws if the view
        // already has one.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        adBox.addView(view, boxLp);

        // The box spans the dialog width with a height from the aspect ratio: 680 px wide and a
        // 320x480 dp ad give (680*480)/320 = 1020 px.
        ViewGroup.LayoutParams boxContainerLp = new ViewGroup.LayoutParams(ScreenUtils.dpToPx(activity, dialogWidthDp), (int) ((ScreenUtils.dpToPx(activity, dialogWidthDp) * heightDp) / widthDp));
        layoutAd.addView(adBox, boxContainerLp);
        // Showing a dialog over a destroyed activity fails, so the dialog and its "show" event are
        // skipped in that case.
        if (!activity.isDestroyed()) {
            dialog.show();
            FilterUtils.reportAdEvent(activity, "inter", "show");
        }
    }

    @Override
    public void hide() {
        if (callback != null) {
            callback.onHide();
        }
    }

    @Override
    public void destroy() {
        // Clearing ad and callback at the end means a later destroy only dismisses the dialog and
        // neither notifies nor releases anything again.
        dialog.dismiss();
        if (callback != null) {
            callback.onDestroy();
        }
        if (ad != null) {
            ad.destroy();
        }
        ad = null;
        callback = null;
    }
}
