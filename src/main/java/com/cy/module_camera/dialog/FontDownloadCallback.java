/*
 * Tracks one font row's download through FileDownloader callbacks, switching the row's download
 * icon and progress bar. On completion it applies the font, but only while that row is still the
 * selected one on the shown tab. It then writes the font's category, URL and local path into
 * CameraSettings.textConfig. It applies the typeface to the dialog's current sticker and reports
 * the change through the dialog's listener.
 */
package com.cy.module_camera.dialog;

import android.view.View;

import com.cy.androidview.progress.VCutProgressView;
import com.cy.module_camera.R;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import download.FileDownloader;
import app.editor.FontList;
import app.editor.TextConfig;
import settings.CameraSettings;
import sticker.StickerItem;

import java.io.File;

public class FontDownloadCallback extends FileDownloader.Callback {
    public final FontListAdapter owner;
    public final VCutProgressView progressView;
    public final BaseViewHolder holder;
    public final int position;
    public final FontList.FontItem item;

    public FontDownloadCallback(FontListAdapter owner, VCutProgressView progressView, BaseViewHolder holder, int position, FontList.FontItem item) {
        this.owner = owner;
        this.progressView = progressView;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onError(int segmentIndex, String msg) {
        // Failure shows the download icon again and hides and zeroes the bar, so the row looks as
        // it did before the attempt.
        holder.setVisible(R.id.iv_download);
        progressView.setProgress(0);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int segmentIndex, float segmentFinishedProgress, long contentLength, long currentLength, boolean hasNext) {
        progressView.setVisibility(View.VISIBLE);
        // segmentFinishedProgress is used as a fraction: 0.37 shows as 37.
        progressView.setProgress((int) (segmentFinishedProgress * 100));
    }

    @Override
    public void onComplete(File file) {
        holder.setGone(R.id.iv_download);
        // previousPosition is compared with the row index captured when the download started; if
        // another row was picked since, only the bar is hidden and no settings change.
        if (position != owner.previousPosition) {
            progressView.setVisibility(View.GONE);
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        progressView.setProgress(100);
        // A row on a page other than owner.owner.getCurrentPosition() keeps its full bar but changes no text
        // settings.
        if (owner.position != owner.owner.getCurrentPosition()) {
            return;
        }
        // textConfig is filled before setTypeface and applyTypeface, which both read the new
        // pathFont from it.
        CameraSettings.textConfig.font_category = owner.fontGroup.getName();
        CameraSettings.textConfig.font_url = item.getFont().getUrl();
        CameraSettings.textConfig.pathFont = file.getAbsolutePath();
        if (owner.owner.dialog.currentItem != null) {
            StickerItem currentItem = owner.owner.dialog.currentItem;
            TextConfig config = CameraSettings.textConfig;
            currentItem.setTypeface(config.pathFont, config.placeBean.typeface_style);
        }
        owner.owner.dialog.applyTypeface();
        // The listener is optional; without one the typeface is applied but no add event is sent.
        if (owner.owner.dialog.listener != null) {
            DialogText dialog = owner.owner.dialog;
            dialog.listener.onAdd(dialog.position, dialog.currentItem, CameraSettings.textConfig);
        }
    }
}
