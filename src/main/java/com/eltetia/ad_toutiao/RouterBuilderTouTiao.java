/*
 * Supplies the router with ad objects: getSdk returns a new TtAdInitializer, and buildRequest
 * returns a new TtAdRequest that wraps the given activity.
 */
package com.eltetia.ad_toutiao;

import androidx.activity.ComponentActivity;

import com.cy.router.sdk.request.Request;

import ads.TtAdInitializer;
import ads.TtAdRequest;

import ads.router.AdSdk;
import ads.router.RouterBuilder;

public final class RouterBuilderTouTiao implements RouterBuilder {

    @Override
    @SuppressWarnings("unchecked")
    public <T extends AdSdk> T getSdk() {
        // The cast is unchecked, so a caller that asks for an unrelated subtype gets a
        // ClassCastException at its assignment.
        return (T) new TtAdInitializer();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Request> T buildRequest(ComponentActivity activity) {
        return (T) new TtAdRequest(activity);
    }
}
