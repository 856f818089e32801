/*
 * Runs the update check and the APK download. checkUpdate sends an apk_update request with app
 * info parameters unless an update dialog is showing. downloadApk either installs an
 * already-downloaded file or downloads it through the shared downloader.
 */
package com.cy.router.base;

import androidx.activity.ComponentActivity;

import com.cy.router.dialog.DialogAPKUpdate;

import json.ConfigStore;
import api.AdTracker;
import download.FileDownloader;
import app.data.AdSlotResponse;
import app.data.AppInfo;
import network.NetRequest;

public class ApkUpdateHelper {

    /**
     * Set and cleared by the update dialog's show and dismiss listeners, and read here and in the
     * update callback to keep one dialog at a time.
     */
    public static boolean dialogShowing = false;

    public static void downloadApk(ComponentActivity activity, DialogAPKUpdate dialog, AdSlotResponse response) {
        String url = response.data.getApk().getUrl();
        ApkDownloadCallback callback = new ApkDownloadCallback(dialog, activity);
        // An APK the forced pre-download already fetched is installed, not fetched again.
        if (FileDownloader.Holder.INSTANCE.isDownloaded(activity, url)) {
            callback.onComplete(FileDownloader.Holder.INSTANCE.fileOf(activity, url));
            return;
        }
        FileDownloader.Holder.INSTANCE.download(activity, null, url, callback);
    }

    public static void checkUpdate(ComponentActivity activity, boolean manual) {
        if (dialogShowing) {
            return;
        }
        NetRequest request = AdTracker.createRequest(activity, "apk_update");
        request.params = new ConfigStore().buildParams(new AppInfo(activity));
        request.execute(activity, new ApkUpdateCallback(activity, AdSlotResponse.class,
                activity, manual));
    }

}
