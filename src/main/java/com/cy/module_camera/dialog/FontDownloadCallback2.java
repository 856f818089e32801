/*
 * Reports a font download to one row of FontListAdapter2. Progress shows the bar and scales the
 * fraction to percent. An error brings back the download icon and hides the bar. Completion hides
 * the icon and keeps a full bar only if the row is still the adapter's previousPosition. The row
 * position is fixed when the callback is made, while the adapter fields are read only when an
 * event arrives.
 */
package com.cy.module_camera.dialog;

import android.view.View;

import com.cy.androidview.progress.VCutProgressView;
import com.cy.module_camera.R;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

import download.FileDownloader;
import app.editor.AppTextConfig;
import app.editor.FontList;
import settings.CameraSettings;

import java.io.File;

/**
 * item 的子 progress 进度展示
 **/
public class FontDownloadCallback2 extends FileDownloader.Callback {
    public final VCutProgressView progressView;
    public final FontList.FontItem fontItem;
    /**
     * Row index at the time the download was started, compared with previousPosition on
     * completion.
     */
    public final int itemPosition;
    public final FontListAdapter2 fontOwner;
    public final BaseViewHolder itemHolder;

    public FontDownloadCallback2(FontListAdapter2 owner,
                                VCutProgressView progressView, BaseViewHolder holder,
                                int position, FontList.FontItem item) {
        this.fontOwner = owner;
        this.progressView = progressView;
        this.itemHolder = holder;
        this.itemPosition = position;
        this.fontItem = item;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int eventId, float downloadProgress, long downloadedLength, long totalLength,
            boolean done) {
        progressView.setVisibility(View.VISIBLE);
        // The fraction is scaled and truncated, so 0.375 shows as 37.
        progressView.setProgress((int) (downloadProgress * 100));
    }

    @Override
    public void onError(int eventId, String errorMsg) {
        // Puts the row back to its not-downloaded look: icon shown, bar emptied and hidden.
        itemHolder.setVisible(R.id.iv_download);
        progressView.setProgress(0);
        progressView.setVisibility(View.GONE);
    }

    /**
     * Only a row still equal to previousPosition keeps the bar at 100. The global text settings
     * change and the watermark redraws only when this list's position also equals
     * shuiyinOwner.getCurrentPosition(). Any other row just hides its bar.
     */
    @Override
    public void onComplete(File file) {
        itemHolder.setGone(R.id.iv_download);
        if (itemPosition == fontOwner.previousPosition) {
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgress(100);
            if(fontOwner.position == fontOwner.shuiyinOwner.getCurrentPosition()){
                AppTextConfig config = CameraSettings.appTextConfig;
                // Category, url and absolute file path are stored together, so the saved font can
                // be matched by FontListLoader2 on a later refresh.
                config.font_category = fontOwner.fontList.getName();
                config.font_url = fontItem.getFont().getUrl();
                config.pathFont = file.getAbsolutePath();

                // Only the font file changes; the style comes from the existing placeBean.
                fontOwner.shuiyinOwner.dialog.watermarkView.setTypeface(config.pathFont,
                        config.placeBean.typeface_style);
                fontOwner.shuiyinOwner.dialog.watermarkView.invalidate();
            }
        } else {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
    }

}
