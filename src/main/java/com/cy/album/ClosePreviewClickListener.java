/*
 * Closes the preview by finishing the activity that owns the preview pager when the close view is
 * clicked.
 */
package com.cy.album;

import android.view.View;

public class ClosePreviewClickListener implements View.OnClickListener {
    public final PreviewPagerAdapter previewHolder;

    public ClosePreviewClickListener(PreviewPagerAdapter previewHolder) {
        this.previewHolder = previewHolder;
    }

    @Override
    public void onClick(View v) {
        previewHolder.outerRef.finish();
    }
}
