/*
 * Shows the web page whose URL arrives in the INTENT_WEBVIEW_URL extra, and finishes at once if
 * that URL is missing or does not match UrlUtils.URL_PATTERN. Links inside the page that match the
 * pattern load in the WebView. Any other link is parsed as an intent URI and handed to another
 * app, or to a market details page when no app resolves it. A thin progress bar tracks loading,
 * the back key walks the page history first, and onDestroy tears the WebView down and clears
 * cookies and cache.
 */
package com.cy.router.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cy.router.R;
import com.cy.router.utils.UrlUtils;

import java.net.URISyntaxException;
import java.util.regex.Pattern;

import bar.BarHelper;

public class WebViewActivity extends BaseActivity {
    public ProgressBar progressBar;
    public String url;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarHelper.Holder.INSTANCE.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.multisdk_activity_web_view);

        // A failure to set the hardware-acceleration flag is ignored, so the rest of setup still
        // runs.
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e2) {
        }
        url = getIntent().getStringExtra("INTENT_WEBVIEW_URL");
        webView = (WebView) findViewById(R.id.WebView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // 加载进度条
        ClipDrawable clipDrawable = new ClipDrawable(new ColorDrawable(0xff2a83fc), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // ClipDrawable draws level/10000 of its width; if the bar's max is 100, the initial level
        // is 100 × 100 = 10000, fully drawn, until setProgress updates it.
        progressBar.setProgressDrawable(clipDrawable);
        clipDrawable.setLevel(progressBar.getMax() * 100);
        progressBar.setProgressDrawable(clipDrawable);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });
        WebSettings settings = webView.getSettings();

        settings.setDefaultTextEncodingName("UTF-8");
        // 设置可访问文件
        settings.setAllowFileAccess(true);
        // 设置支持JavaScript脚本
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置WebView支持网页内容
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置媒体可自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);
        // 设置支持缩放
        settings.setSupportZoom(true);
        // 设置内置的缩放控件
        settings.setBuiltInZoomControls(true);
        // 设置双击放大缩小
        settings.setUseWideViewPort(true);
        // 设置支持多窗口
        settings.setSupportMultipleWindows(true);
        // 设置自适应屏幕
        settings.setLoadWithOverviewMode(true);
        // 启用DOM存储
        settings.setDomStorageEnabled(true);
        // 设置允许地址位置
        settings.setGeolocationEnabled(true);
        // Pinch zoom stays on through the built-in zoom while the on-screen zoom buttons are
        // hidden.
        settings.setDisplayZoomControls(false);
        settings.setDatabaseEnabled(false);
        settings.setSavePassword(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //默认为不允许加载（即mixedContetMode=never）
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowContentAccess(true);

        //WebView和外部网页的交互
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
            }

            // The URL is lowercased before matching so scheme case does not matter; a match
            // returns false, and the WebView loads the page itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Context context = WebViewActivity.this;
                Pattern urlPattern = UrlUtils.URL_PATTERN;
                if (!urlPattern.matcher(url.toLowerCase()).matches()) {
                    // 非网页链接交给外部应用处理，找不到应用时跳转到应用市场
                    Intent intent;
                    try {
                        // An unparsable URI is dropped; returning true stops the WebView from
                        // trying to load it.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    } catch (URISyntaxException ex) {
                        ex.getLocalizedMessage();
                        return true;
                    }
                    // Clearing the component and selector leaves resolution to the intent's
                    // action, data and categories, not to a component named inside the URI.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
                    if (resolveInfo == null) {
                        String packageName = intent.getPackage();
                        if (packageName != null) {
                            intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + packageName));
                            // Both launches add NEW_TASK and catch ActivityNotFoundException, so a
                            // failed launch leaves the page open.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.getLocalizedMessage();
                            }
                        }
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.getLocalizedMessage();
                        }
                    }
                    // Every non-matching URL returns true, so the WebView never tries to load a
                    // scheme it cannot handle.
                    return true;
                }
                return false;
            }
        });
        //页面加载
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            // Page titles are received but not shown.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        // Only a non-null URL that matches the pattern is loaded; anything else closes the screen
        // before it shows content.
        if (url != null && UrlUtils.URL_PATTERN.matcher(url.toLowerCase()).matches()) {
            webView.loadUrl(url);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and stats report. It empties the page and history, then
        // removes the view from its parent, which must happen before WebView.destroy. It then
        // clears cookies for the whole process, because CookieManager is shared by every WebView
        // in the app.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        // 清空历史记录
        webView.clearHistory();

        ((ViewGroup) webView.getParent()).removeView(webView);

        // 清空所有Cookie
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        // Detaching the clients stops callbacks into the finishing activity before destroy is
        // called last.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history while it has entries; once it has none,
        // BaseActivity's back-listener chain handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so the WebView pauses and resumes its own processing together with the
        // activity.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
