// Stand-in for Pangle's TTNativeExpressAd: render() makes the placeholder view (a solid box marked
// "Ad", of the accepted size in dp) and reports it through onRenderSuccess; a click on it is
// reported as onAdClicked.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Unlike Pangle, render only builds a box and never calls onAdShow; a width of 0 or less becomes
 * 300 dp, a height of 0 or less five-sixths of width; slide and dislike settings are ignored.
 */
public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context context;
    private final float widthDp;
    private final float heightDp;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        this.context = context;
        this.widthDp = widthDp > 0 ? widthDp : 300f;
        this.heightDp = heightDp > 0 ? heightDp : this.widthDp * 5 / 6;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSlideIntervalTime(int intervalMs) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3F7FBF);
        view.setMinWidth((int) (widthDp * density));
        view.setMinHeight((int) (heightDp * density));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 1);
        });
        if (listener != null) listener.onRenderSuccess(view, widthDp, heightDp);
    }

    public void destroy() {
        listener = null;
    }
}
