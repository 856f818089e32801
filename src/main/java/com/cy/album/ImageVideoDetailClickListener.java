/*
 * Shows details of a previewed image or video. The detail dialog is created on first use and kept
 * on the preview activity reached through the pager, then asked to show the details for this
 * item's path.
 */
package com.cy.album;

import android.view.View;

import com.cy.album.dialog.DialogImgVideoDetail;

import model.MediaItem;

public class ImageVideoDetailClickListener implements View.OnClickListener {
    public final PreviewPagerAdapter outerRef;
    public final MediaItem item;

    public ImageVideoDetailClickListener(PreviewPagerAdapter pager, MediaItem item) {
        outerRef = pager;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
                        if (outerRef.outerRef.detailDialog == null){
                            outerRef.outerRef.detailDialog = new DialogImgVideoDetail(outerRef.outerRef);
                        }
                        outerRef.outerRef.detailDialog.showDetail(outerRef.outerRef, item.path);
    }
}
