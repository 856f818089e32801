package com.cy.album;

import android.view.View;

import com.cy.album.dialog.DialogImgVideoDetail;

import model.MediaItem;

/**
 * Shows details for the item bound to this page.
 */
public class ImageVideoDetailClickListener implements View.OnClickListener {
    public final ImageVideoPreviewActivity.PreviewPagerAdapter outerRef;
    public final MediaItem item;

    public ImageVideoDetailClickListener(ImageVideoPreviewActivity.PreviewPagerAdapter pager, MediaItem item) {
        outerRef = pager;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
                        // One detail dialog per activity, created on first tap and reused
                        // afterwards.
                        if (outerRef.activity.detailDialog == null){
                            outerRef.activity.detailDialog = new DialogImgVideoDetail(outerRef.activity);
                        }
                        outerRef.activity.detailDialog.showDetail(outerRef.activity, item.path);
    }
}
