/*
 * Refreshes the sliding menu ad: when the shown ad is hidden, it loads a new native ad into the
 * same menu and activity that the request callback holds.
 */
package com.cy.router.base;

import adevent.AdEventListener;

public class AdRefreshCallback extends AdEventListener {

    public final AdRequestCallback requestCallback;

    public AdRefreshCallback(AdRequestCallback requestCallback) {
        super(2);
        this.requestCallback = requestCallback;
    }

    @Override
    public void onHide() {
        // 刷新广告
        SlidingMenuVerticalAd.loadNativeAd(requestCallback.slidingAd,
                requestCallback.activity);
    }

    @Override
    public void onDestroy() {
    }
}
