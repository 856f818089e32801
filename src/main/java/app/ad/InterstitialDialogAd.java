/*
 * Shows a rendered native view inside a dimmed dialog. The constructor builds the dialog from the
 * dialog_inter layout, sizes its window, and wires both the close button and dismissal to destroy.
 * show2 ignores the container it is given: it wraps the ad view in a rounded white panel, puts
 * that panel into the dialog's layout_ad area, and shows the dialog only while the activity is
 * alive. destroy dismisses the dialog, notifies the listener, destroys the ad view, and clears the
 * fields.
 */
package app.ad;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import app.filter.FilterUtils;
import ads.router.AdDisplayer;
import com.cy.dialog.BaseDialog;
import com.cy.router.sdk.request.ContainerAdUtils;
import com.cy.router.utils.ScreenUtils;
import com.eltetia.ad_tencent.R;
import com.qq.e.ads.nativ.NativeExpressADView;
import adevent.AdEventListener;

public class InterstitialDialogAd implements AdDisplayer {

    public NativeExpressADView adView;
    public AdEventListener listener;
    public BaseDialog dialog;

    public InterstitialDialogAd(ComponentActivity activity, NativeExpressADView adView) {
        this.adView = adView;
        dialog = new BaseDialog(activity, 0);
        dialog.setLayout2(com.cy.router.R.layout.dialog_inter);

        dialog.setAnimationStyle(1);
        // Width is 340 dp fitted to the screen, in pixels. Height wraps the
        // content.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ScreenUtils.dpToPx(activity, ScreenUtils.fitScreenDp(activity, 340f)),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width in pixels is 340 dp after fitting; if fitting leaves 340 dp, a screen of
        // density 3 gives 1020 px.
        dialog.getWindow().setLayout(lp.width, lp.height);
        // The area behind the dialog is darkened by 40 percent.
        dialog.setDimAmount(0.4f);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Destroying dismisses the dialog, which fires the dismiss listener below as well.
                destroy();
                FilterUtils.reportAdEvent(activity, "inter", "close");
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Covers dismissal by other means, such as back or an outside touch. After the
                // close button it runs a second time, and it then finds listener and adView
                // already null.
                destroy();
            }
        });
        ContainerAdUtils.bind(activity, this);
    }

    @Override
    public void show2(ComponentActivity activity, ViewGroup container, AdEventListener listener) {
        this.listener = listener;

        ViewGroup adContainer = (ViewGroup) dialog.findViewById(com.cy.router.R.id.layout_ad);
        // Clearing first keeps only one ad in the dialog when show2 runs again.
        adContainer.removeAllViews();

        RelativeLayout ad = new RelativeLayout(activity);

        GradientDrawable g = new GradientDrawable();
        g.setShape(GradientDrawable.RECTANGLE);
        // The panel's corners are rounded by 6 dp, converted to pixels.
        g.setCornerRadius(ScreenUtils.dpToPx(activity, 6f));
        g.setColor(Color.WHITE);
        ad.setBackground(g);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // A view can have only one parent, so the ad view is detached from any earlier one before
        // it is added, otherwise addView throws IllegalStateException.
        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        ad.addView(adView, lp);
        adContainer.addView(ad, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // On a destroyed activity the dialog is neither shown nor reported, although the ad view
        // has already been placed in it.
        if (!activity.isDestroyed()) {
            dialog.show();
            FilterUtils.reportAdEvent(activity, "inter", "show");
        }
    }

    @Override
    public void hide() {
        if (listener != null) listener.onHide();
    }

    @Override
    public void destroy() {
        // Called first, so the dialog closes even when the listener or ad view is already gone.
        dialog.dismiss();
        if (listener != null) listener.onDestroy();
        if (adView != null) adView.destroy();
        adView = null;
        listener = null;
    }
}
