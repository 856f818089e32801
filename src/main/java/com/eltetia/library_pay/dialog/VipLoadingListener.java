/*
 * Loading callback for the VIP dialog's shimmer layout. It shows a loading message and requests
 * the price tiers for this app's package name, and VipPriceCallback handles the reply.
 */
package com.eltetia.library_pay.dialog;

import androidx.activity.ComponentActivity;

import app.data.PkgNameHolder;

import com.cy.router.view.ShimmerLayoutSimple;
import com.eltetia.library_pay.R;

import json.ConfigStore;

import api.AdTracker;

import network.NetRequest;

import pay.VipPriceResponse;

public class VipLoadingListener implements ShimmerLayoutSimple.LoadingListener {
    public final DialogVIP dialog;
    public final ComponentActivity activity;

    public VipLoadingListener(DialogVIP dialog, ComponentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onLoad(boolean isWifiOrMobileDataConnected) {
        dialog.tvShimmer.setText(dialog.getContext().getString(R.string.loding));
        // The shimmer stays in the loading state until VipPriceCallback stops it on success or
        // failure.
        dialog.shimmerLayout.startLoading();
        PkgNameHolder pkgInfo = new PkgNameHolder();
        pkgInfo.setPkgName(dialog.getContext().getPackageName());
        NetRequest netRequest = AdTracker.createRequest(dialog.getContext(), "get_vip_price");
        netRequest.jsonBody = new ConfigStore().toJson(pkgInfo);
        // This listener is passed as the request tag, and VipPriceCallback reaches the dialog back
        // through it.
        netRequest.execute(this, new VipPriceCallback(this, dialog.getContext(), VipPriceResponse.class));
    }
}
