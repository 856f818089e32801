/*
 * Vertical sliding menu that requests a native ad each time it switches to closed and destroys the
 * held ad when it opens. This only happens after setOnSwitchListener has been called with the
 * hosting activity. loadNativeAd builds the request and hands the menu and the activity to an
 * AdRequestCallback.
 */
package com.cy.router.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.activity.ComponentActivity;

import ads.router.AdDisplayer;
import ads.router.AdManager;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.ScreenUtils;
import com.cy.slidemenuvertical.SlidingMenuVertical;

public class SlidingMenuVerticalAd extends SlidingMenuVertical {
    public AdDisplayer nativeAd;

    public SlidingMenuVerticalAd(Context context) {
        super(context);
    }

    /**
     * Only this XML-inflation constructor sets the scroll ambit to 0 and turns off top slide; the
     * one-argument constructor keeps the superclass defaults.
     */
    public SlidingMenuVerticalAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAmbit_scroll(0);
        setTopSlide(false);
    }

    public void setOnSwitchListener(final ComponentActivity activity) {
        setOnSwitchListener(new SlidingMenuVertical.OnSwitchListener() {
            @Override
            public void onScroll(boolean isClose, int x, int y, int range) {
            }

            @Override
            public void onSwitch(boolean isClose) {
                if (isClose) {
                    loadNativeAd(SlidingMenuVerticalAd.this, activity);
                } else {
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                }
            }
        });
    }

    public static void loadNativeAd(final SlidingMenuVerticalAd ad, final ComponentActivity activity) {
        AdManager mgr = AdManager.Holder.INSTANCE;
        RequestOptions options = new RequestOptions();
        options.tag = "native";
        // Offsets are given in dp and converted by ScreenUtils to pixels for this device's
        // density.
        options.offsetX = ScreenUtils.dpToPx(activity, 328.0F);
        options.offsetY = ScreenUtils.dpToPx(activity, 273.33334F);
        AdRequestCallback callback = new AdRequestCallback(ad, activity, activity);
        mgr.requestAd(activity, options, callback);
    }
}
