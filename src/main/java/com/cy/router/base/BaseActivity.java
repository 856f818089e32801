/*
 * Base screen that creates its shared ask and loading dialogs lazily, styles an optional title bar
 * in onStart, and passes the back key through registered listeners. It also reports each lifecycle
 * step to StatManager through trackEvent. Each lifecycle callback calls the superclass first and
 * then reports, so the event type names the step that has just run. Subclasses supply a title
 * through getTitleText and can override the empty click and event-bus handlers.
 */
package com.cy.router.base;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.cy.router.R;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.dialog.DialogLoading;
import com.cy.router.utils.PrefsManager;
import com.cy.translucentparent.StatusNavigationActivity;

import com.cy.router.utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.stats.StatManager;

public abstract class BaseActivity extends StatusNavigationActivity implements View.OnClickListener {
    public DialogAsk askDialog;
    public DialogLoading loadingDialog;
    public TextView titleView;

    /**
     * Each dialog is created on the first request and then reused for the life of the activity.
     */
    public DialogAsk getAskDialog() {
        if (askDialog == null) {
            askDialog = new DialogAsk(this);
        }
        return askDialog;
    }

    public DialogLoading getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(this);
        }
        return loadingDialog;
    }

    public int getThemeColor() {
        return getResources().getColor(R.color.colorTheme);
    }

    public String toStringOrEmpty(Object obj) {
        return (obj == null) ? "" : obj.toString();
    }

    public void showToastRes(@StringRes int resId) {
        String msg = getResources().getString(resId);
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checked in insertion order on each back key press. addBackListener creates the list if it is
     * null, but onCreate replaces it with a new empty list, so listeners added before onCreate are
     * lost.
     */
    public List<BackPressListener> backListeners;

    public void addBackListener(BackPressListener backListener) {
        if (backListeners == null) {
            backListeners = new ArrayList<>();
        }
        backListeners.add(backListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backListeners = new ArrayList<>();

        trackEvent("onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        trackEvent("onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first listener that returns true consumes the key and ends the loop; if none does,
        // the list is emptied and default handling runs. Example: with A returning false and B
        // returning true, A runs, B consumes the key, and both stay registered.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (BackPressListener backListener : backListeners) {
                if (backListener.onBackPressed()) {//消费返回
                    return true;
                }
            }
            backListeners.clear();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        trackEvent("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        trackEvent("onResume");
    }

    /**
     * Returns an empty title by default, so onStart clears the title view's text; a subclass that
     * returns null leaves the text set in the layout.
     */
    public String getTitleText() {
        return "";
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each view is looked up by id and checked for null, so a layout without the title bar,
        // back icon or title view skips that step.
        ViewGroup layout = this.findViewById(R.id.ll_title);
        if (null != layout) {
            layout.setBackgroundColor(this.getResources().getColor(R.color.status_bar));
        }
        ImageView ivBack = this.findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        titleView = (TextView) this.findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setTextColor(this.getResources().getColor(R.color.font_black));
            String title = getTitleText();
            if (title != null) {
                titleView.setText(title);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStop() {
        super.onStop();

        trackEvent("onStop");
    }

    // 上报页面生命周期统计事件
    public final void trackEvent(String eventType) {
        // Declared final so every subclass reports the same fields. The LinkedHashMap keeps
        // insertion order, so the keys reach report in the order they are put here. The content
        // value is the full class name of the running screen, for example
        // com.cy.router.base.WebViewActivity.
        StatManager statManager = StatManager.InstanceHolder.instance;
        String name = getClass().getName();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("brand", Build.BRAND);
        params.put("product", Build.PRODUCT);
        params.put("version_system", Build.VERSION.RELEASE);
        // SUPPORTED_ABIS lists ABIs in order of preference, so index 0 is the device's primary
        // ABI.
        params.put("cpu_abi", Build.SUPPORTED_ABIS[0]);
        // The return value is discarded; this call runs before the next line reads the static
        // prefs field, and a missing uuid is sent as an empty string.
        PrefsManager.getInstance(this);
        params.put("uuid", PrefsManager.prefs.getString("uuid", ""));
        params.put("time", AppUtils.formatTime(AppUtils.currentTime()));
        params.put("channel", AppUtils.getChannel(this));
        params.put("content", name);
        params.put("event_type", eventType);
        statManager.report(this, "content_statistics", params);
    }

    /**
     * Empty main-thread subscriber for subclasses to override.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(event.BusEvent evt) {
    }
}
