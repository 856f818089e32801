/*
 * Reads a width and height typed into the dialog and resizes the activity's play surface to fit
 * them. Input that does not parse as an integer, or a zero value, shows a toast and closes the
 * dialog without resizing.
 */
package com.eltetia.module_media_editor.dialog;

import android.view.SurfaceView;
import android.view.View;

import com.cy.router.utils.ToastUtils;
import com.eltetia.module_media_editor.MediaClipActivity;
import com.eltetia.module_media_editor.R;

/**
 * <pre>
 *     desc   : 设置分辨率点击事件
 * </pre>
 */
public class ResolutionClickListener implements View.OnClickListener {

    public final DialogXulie dialog;

    public ResolutionClickListener(DialogXulie dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Integer.valueOf throws on empty or non-numeric text; the catch below handles that
            // like a zero value. Negative numbers pass this check.
            dialog.width = Integer.valueOf(dialog.etWidth.getText().toString().trim());
            dialog.height = Integer.valueOf(dialog.etHeight.getText().toString().trim());
            if (dialog.width == 0 || dialog.height == 0) {
                ToastUtils.showToast(dialog.getContext(), dialog.getContext().getResources().getString(R.string.resolution_0));
                dialog.dismiss();
                return;
            }
        } catch (Exception e) {
            ToastUtils.showToast(dialog.getContext(), dialog.getContext().getResources().getString(R.string.resolution_0));
            dialog.dismiss();
            return;
        }
        if (dialog.callback != null) {
            // The new layout params are computed from the width and height stored on
            // activity.xulieDialog, not from this listener's dialog fields directly.
            MediaClipActivity activity = ((MediaClipActivity.ResolutionCallback) dialog.callback).activity;
            SurfaceView surface = activity.playSurface;
            DialogXulie xulieDialog = activity.xulieDialog;
            surface.setLayoutParams(MediaClipActivity.calcPlayLayoutParams(activity, xulieDialog.width, xulieDialog.height));
        }
        dialog.dismiss();
    }
}
