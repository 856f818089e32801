/*
 * Update dialog with cancel and confirm buttons and a text view that the download callback also
 * writes progress into. Confirm marks the dialog confirmed and, when an update listener is set,
 * starts the APK download through ApkUpdateHelper. Show and dismiss toggle the helper's
 * dialogShowing flag, but only when a listener is set.
 */
package com.cy.router.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.dialog.BaseDialog;
import com.cy.router.R;
import com.cy.router.base.ApkUpdateHelper;
import com.cy.router.base.ApkUpdateListener;

import app.stats.ClickStatListener;

public class DialogAPKUpdate extends BaseDialog {

    public UpdateListener listener;
    /**
     * Stays false until confirm is pressed; the download callback ignores progress, errors and
     * completion before then.
     */
    public boolean confirmed = false;
    public TextView contentText;

    public DialogAPKUpdate(Context context) {
        super(context, 0);
        setLayout2(R.layout.dialog_apk_update);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setLayout(layoutParams.width, layoutParams.height);

        contentText = findViewById(R.id.tv_content);

        findViewById(R.id.tv_cancel).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                DialogAPKUpdate.this.dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                // Confirm does not dismiss the dialog, so its text can show progress; download
                // completion dismisses it.
                confirmed = true;
                if (listener != null) {
                    // The cast requires listener to be an ApkUpdateListener; any other
                    // UpdateListener would throw ClassCastException.
                    ApkUpdateListener updateListener = (ApkUpdateListener) listener;
                    ApkUpdateHelper.downloadApk(updateListener.parentHolder.activity,
                            updateListener.dialog, updateListener.callback);
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (listener != null) {
                    ApkUpdateHelper.dialogShowing = true;
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    ApkUpdateHelper.dialogShowing = false;
                }
            }
        });
    }

    // 由ApkUpdateListener实现
    public interface UpdateListener {
    }
}
