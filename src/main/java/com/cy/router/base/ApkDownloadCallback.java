/*
 * Writes APK download progress and errors into the update dialog's text. On completion it
 * dismisses the dialog and starts the package installer. Each callback acts only once the user has
 * confirmed the dialog, so a background pre-download changes nothing visible and installs nothing
 * before then.
 */
package com.cy.router.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.ComponentActivity;

import com.cy.router.R;
import com.cy.router.dialog.DialogAPKUpdate;
import com.cy.router.utils.FileProviderUtils;

import download.FileDownloader;

import java.io.File;

public class ApkDownloadCallback extends FileDownloader.Callback {

    public final DialogAPKUpdate dialog;
    public final ComponentActivity activity;

    public ApkDownloadCallback(DialogAPKUpdate dialog,
                               ComponentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onError(int total, String message) {
        if (dialog.confirmed) {
            dialog.contentText.setText(message);
        }
    }

    @Override
    public void onProgress(int percent, float speed, long val, long max, boolean killProcess) {
        if (dialog.confirmed) {
            // Example: with percent 42, the text is the downloading string followed by "42%".
            String text = activity.getResources()
                    .getString(R.string.downloading) + percent + "%";
            dialog.contentText.setText(text);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(File apk) {
        if (dialog.confirmed) {
            dialog.dismiss();
            install(activity, apk);
        }
    }

    private void install(Context context, File apkFile) {
        // 安装apk
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        // Before Android N a file URI is passed directly. From N on, a content URI from the
        // FileProvider helper is used and the installer is granted read access to it, because
        // exposing file URIs to other apps fails there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            apkUri = Uri.fromFile(apkFile);
        } else {
            apkUri = FileProviderUtils.getUriForFile(context, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
