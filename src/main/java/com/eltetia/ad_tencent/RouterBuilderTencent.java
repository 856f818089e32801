/*
 * Router entry for this ad module: getSdk returns a new AdSdkInitializer and buildRequest a new
 * AdRequest for the activity, each cast unchecked to the caller's type.
 */
package com.eltetia.ad_tencent;

import androidx.activity.ComponentActivity;

import com.cy.router.sdk.request.Request;

import app.ad.AdRequest;
import app.ad.AdSdkInitializer;

import ads.router.AdSdk;
import ads.router.RouterBuilder;

public final class RouterBuilderTencent implements RouterBuilder {

    @Override
    @SuppressWarnings("unchecked")
    public <T extends AdSdk> T getSdk() {
        return (T) new AdSdkInitializer();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Request> T buildRequest(ComponentActivity activity) {
        return (T) new AdRequest(activity);
    }
}
