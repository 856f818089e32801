/*
 * Settings screen that offers logout and account deregistration, each behind a confirmation
 * dialog, plus a native ad slot filled on each resume. The actions themselves run in the
 * SettingCallback that MyFragment registers with SingleInstanceRouter under a string key before it
 * starts this activity. On confirmation the activity looks up that callback, calls it if present
 * and then finishes.
 */
package com.cy.module_my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cy.router.base.BaseActivity;
import com.cy.router.base.SingleInstanceRouter;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.sdk.request.NoNetCallback;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.ScreenUtils;

import ads.router.AdDisplayer;
import ads.router.AdManager;

import app.stats.ClickStatListener;

public class SettingActivity extends BaseActivity {

    /**
     * The ad currently on screen, replaced on every successful request; the old one is destroyed
     * first.
     */
    public AdDisplayer nativeAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.layout_logout).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                DialogAsk dialog = getAskDialog();
                dialog.setTitle(getResources().getString(R.string.logout_confirm));
                dialog.listener = new DialogAsk.AskListener() {
                    @Override
                    public void onConfirm(View view) {
                        // When nothing is registered under the key, confirming only closes the
                        // screen.
                        SettingCallback callback = (SettingCallback) SingleInstanceRouter.SingletonHolder.instance.getInstance("d4-f-4--p40gh--g");
                        if (callback != null) {
                            callback.logout();
                        }
                        finish();
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                };
                dialog.show();
            }
        });
        findViewById(R.id.layout_diregister).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                DialogAsk dialog = getAskDialog();
                dialog.setTitle(getResources().getString(R.string.diregitser_confirm));
                dialog.listener = new DialogAsk.AskListener() {
                    @Override
                    public void onConfirm(View view) {
                        SettingCallback callback = (SettingCallback) SingleInstanceRouter.SingletonHolder.instance.getInstance("d4-f-4--p40gh--g");
                        if (callback != null) {
                            callback.deregister();
                        }
                        // Finishes right after calling deregister, which runs the request and
                        // shows its result in MyFragment.
                        finish();
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                };
                dialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests an ad on every resume, passing 328 dp and 273.33 dp converted to pixels as
        // offsetX and offsetY.
        AdManager adManager = AdManager.Holder.INSTANCE;
        RequestOptions options = new RequestOptions();
        options.tag = "native";
        options.offsetX = ScreenUtils.dpToPx(this, 328f);
        options.offsetY = ScreenUtils.dpToPx(this, 273.33334f);
        adManager.requestAd(this, options, new NoNetCallback<AdDisplayer>(this) {
            @Override
            public void onSuccess(AdDisplayer ad) {
                // Destroys the previous ad before keeping the new one, so repeated resumes leave
                // only one live ad.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = ad;
                // Shows the ad inside layout_native, passing null as the third argument.
                ad.show2(SettingActivity.this, (ViewGroup) SettingActivity.this.findViewById(R.id.layout_native), null);
            }
        });
    }

    /**
     * Implemented by MyFragment: logout clears the local session, and deregister sends the
     * deregistration request and logs out on success.
     */
    public static interface SettingCallback {

        public void logout();

        public void deregister();
    }
}
