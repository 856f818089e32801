/*
 * Shares the bound media item's file as an image from the preview activity. The item is fixed when
 * the listener is made, not read from the pager.
 */
package com.cy.album;

import android.view.View;

import com.cy.router.utils.ShareUtils;

import model.MediaItem;

public class ImageVideoShareClickListener implements View.OnClickListener {
    public final PreviewPagerAdapter outerRef;
    public final MediaItem item;

    public ImageVideoShareClickListener(PreviewPagerAdapter pager, MediaItem item) {
        outerRef = pager;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ShareUtils.shareImage(outerRef.outerRef, item.path);
    }
}
