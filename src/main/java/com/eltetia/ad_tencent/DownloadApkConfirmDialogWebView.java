/*
 * Bottom-anchored dialog that loads the given info URL in a WebView and reports the user's choice
 * to the callback. callBack is set to null after its first use, so whichever path ends the dialog
 * first, confirm or cancel, answers it once.
 */
package com.eltetia.ad_tencent;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * 下载确认弹框: shows the app information page the SDK gives before an APK download, and answers
 * the SDK with confirm or cancel.
 */
public class DownloadApkConfirmDialogWebView extends Dialog implements View.OnClickListener {

    private DownloadConfirmCallBack callBack;

    public DownloadApkConfirmDialogWebView(Context context, String infoUrl, DownloadConfirmCallBack callBack) {
        super(context);
        this.callBack = callBack;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.download_confirm_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and content height make the dialog sit as a sheet along the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((WebView) findViewById(R.id.download_confirm_content)).loadUrl(infoUrl);
        findViewById(R.id.download_confirm_close).setOnClickListener(this);
        findViewById(R.id.download_confirm_confirm).setOnClickListener(this);
        // The close button reaches this listener through cancel(), so closing and back-key cancels
        // share one path.
        setOnCancelListener(dialog -> {
            if (this.callBack != null) this.callBack.onCancel();
            this.callBack = null;
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.download_confirm_confirm) {
            if (callBack != null) callBack.onConfirm();
            callBack = null;
            // dismiss rather than cancel, so the cancel listener does not also send onCancel.
            dismiss();
        } else {
            cancel();
        }
    }
}
