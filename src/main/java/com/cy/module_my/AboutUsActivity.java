/*
 * Shows the about screen. A click on tv_url opens WebViewActivity with a fixed address in the
 * INTENT_WEBVIEW_URL extra. Each onResume requests a native ad with position offsets, and a
 * successful response replaces and destroys any ad handle already held before showing the new one
 * inside layout_native.
 */
package com.cy.module_my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ads.router.AdDisplayer;
import ads.router.AdManager;

import app.stats.ClickStatListener;

import com.cy.router.base.BaseActivity;
import com.cy.router.base.WebViewActivity;
import com.cy.router.sdk.request.NoNetCallback;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.ScreenUtils;

public class AboutUsActivity extends BaseActivity {

    public AdDisplayer nativeAdHandle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.tv_url).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                startActivity(new Intent(AboutUsActivity.this, WebViewActivity.class)
                        .putExtra("INTENT_WEBVIEW_URL", "https://beian.miit.gov.cn"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager adManager = AdManager.Holder.INSTANCE;
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.tag = "native";
        requestOptions.offsetX = ScreenUtils.dpToPx(this, 328.0f);
        // 820 / 3.0f is float division, giving about 273.3dp before the pixel conversion.
        requestOptions.offsetY = ScreenUtils.dpToPx(this, 820 / 3.0f);
        adManager.requestAd(this, requestOptions, new NoNetCallback<AdDisplayer>(this) {
            @Override
            public void onSuccess(AdDisplayer nativeAdHandle) {
                // Every resume starts a new request, so the previous ad is destroyed only once a
                // replacement arrives.
                if (AboutUsActivity.this.nativeAdHandle != null){
                    AboutUsActivity.this.nativeAdHandle.destroy();
                }
                AboutUsActivity.this.nativeAdHandle = nativeAdHandle;
                nativeAdHandle.show2(AboutUsActivity.this, findViewById(R.id.layout_native), null);
            }
        });
    }
}
