/*
 * Handles the reply to an update check. A newer version code builds an update dialog, may start
 * downloading at once, and shows the dialog when the check was manual or the reply asks to show it
 * on the home screen. Otherwise a manual check gets an up-to-date toast. A failed manual check
 * opens the store page for this package instead.
 */
package com.cy.router.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import com.cy.router.R;
import com.cy.router.dialog.DialogAPKUpdate;
import com.cy.router.utils.CancelSource;
import com.cy.router.utils.MarketUtils;
import com.cy.router.utils.ToastUtils;

import app.filter.FilterUtils;
import app.data.AdSlotResponse;
import app.data.BaseResponse;
import callback.ResponseHandler;

import java.util.Map;

public class ApkUpdateCallback extends ResponseHandler {

    public final ComponentActivity activity;
    /**
     * True when the user asked for the check; automatic checks stay silent on failure and when no
     * update exists.
     */
    public final boolean manual;

    public ApkUpdateCallback(Context context, Class mclass, ComponentActivity activity, boolean manual) {
        super(context, mclass);
        this.activity = activity;
        this.manual = manual;
    }

    @Override
    public void onFailure(int i, String s) {
        if (manual) {
            Context context = activity;
            String channel = FilterUtils.getChannel(context);
            Map<String, String> marketMap = MarketUtils.marketMap;
            // Tries the store app mapped to the install channel first. If starting that fails, for
            // example because that app is absent, the same market URL opens without a package so
            // any handler can take it.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(MarketUtils.buildMarketUrl(context.getPackageName())));
                String packageName = marketMap.get(channel);
                if (packageName != null) {
                    intent.setPackage(packageName);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ex) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(MarketUtils.buildMarketUrl(context.getPackageName())));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        AdSlotResponse adSlotResponse = (AdSlotResponse) response;
        if (adSlotResponse.data.getVersionCode() > CancelSource.getVersionCode(activity)) {
            DialogAPKUpdate dialog = new DialogAPKUpdate(activity);
            String description = adSlotResponse.data.getContent();
            dialog.contentText.setText(description);
            dialog.listener = new ApkUpdateListener(this, dialog, adSlotResponse);

            // The download callback this creates ignores progress until the user confirms, so the
            // file is fetched without visible change.
            if (Boolean.TRUE.equals(adSlotResponse.data.getDownloadAdvance())) {
                // 强制更新时直接开始下载
                ApkUpdateHelper.downloadApk(activity, dialog, adSlotResponse);
            }
            // The dialogShowing check prevents a second dialog while one is already up.
            if (!ApkUpdateHelper.dialogShowing && (manual || Boolean.TRUE.equals(adSlotResponse.data.getHomeShow()))) {
                dialog.show();
            }
        } else {
            if (manual) {
                ToastUtils.showToastRes(activity, R.string.yishi_zuixin_banben);
            }
        }
    }
}
