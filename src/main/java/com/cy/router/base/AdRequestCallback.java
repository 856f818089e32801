/*
 * Takes a loaded native ad, releases the ad the sliding menu held before, stores the new one and
 * shows it in the menu's ad layout. The refresh callback it attaches reloads when this ad hides,
 * and that reload ends back here.
 */
package com.cy.router.base;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import com.cy.router.R;
import com.cy.router.sdk.request.NoNetCallback;

import ads.router.AdDisplayer;

public class AdRequestCallback extends NoNetCallback {

    public final SlidingMenuVerticalAd slidingAd;
    public final ComponentActivity activity;

    public AdRequestCallback(SlidingMenuVerticalAd slidingAd, Context context,
                             ComponentActivity activity) {
        super(context);
        this.slidingAd = slidingAd;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        AdDisplayer nativeAd = (AdDisplayer) response;
        if (slidingAd.nativeAd != null) {
            // The old ad is destroyed before its reference is overwritten, so the replaced ad is
            // not left live.
            slidingAd.nativeAd.destroy();
        }
        slidingAd.nativeAd = nativeAd;
        nativeAd.show2(activity, (RelativeLayout) slidingAd.findViewById(R.id.layout_ad), new AdRefreshCallback(this));
    }
}
