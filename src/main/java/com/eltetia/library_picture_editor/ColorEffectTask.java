/*
 * Renders the color adjustment in the background from the activity's original bitmap and
 * colorParams. On the main thread it swaps the result into editedBitmap, shows it and closes the
 * loading dialog.
 */
package com.eltetia.library_picture_editor;

import android.graphics.Bitmap;

import com.cy.router.utils.ThreadUtils;

import app.filter.FilterUtils;

/**
 * 调色:原图按 colorParams(锐度、亮度、对比度、饱和度、反色)经 FILTER_COLOR 渲染为 editedBitmap 并显示。
 */
public class ColorEffectTask extends ThreadUtils.BackgroundTask<Bitmap> {

    public final PictureEditColorActivity activity;

    public ColorEffectTask(PictureEditColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap doInBackground() {
        return FilterUtils.applyFilter(activity, activity.originalBitmap, "FILTER_COLOR", activity.colorParams);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        Bitmap old = activity.editedBitmap;
        activity.editedBitmap = bitmap;
        // The previous result is recycled unless the filter returned that same bitmap.
        if (old != null && old != bitmap) old.recycle();
        activity.photoView.setImageBitmap(bitmap);
        activity.getLoadingDialog().dismiss();
    }
}
