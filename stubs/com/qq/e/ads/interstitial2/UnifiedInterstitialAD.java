// Stand-in for GDT's UnifiedInterstitialAD: loadAD answers on the main thread (onADReceive and
// onRenderSuccess, or onNoAD while a test has set GDTAdSdk.loadsFail or interstitialLoadsFail); show() opens a dialog with
// the placeholder ad (a solid box marked "Ad"); a tap on it closes it (onADClosed).
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (GDTAdSdk.loadsFail || GDTAdSdk.interstitialLoadsFail) {
                listener.onNoAD(new AdError(5004, "no ad"));
                return;
            }
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void show(Activity activity) {
        dialog = new Dialog(activity);
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF2E9E6B);
        view.setMinimumHeight((int) (300 * activity.getResources().getDisplayMetrics().density));
        view.setOnClickListener(v -> {
            close();
            listener.onADClosed();
        });
        dialog.setContentView(view);
        dialog.show();
        listener.onADExposure();
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
    }

    public void destroy() {
        dialog = null;
    }
}
