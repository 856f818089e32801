/*
 * Opens the picture editor for the page the preview pager currently shows, passing its path as an
 * extra. The item is read when the click happens, not when the page is bound.
 */
package com.cy.album;

import android.content.Intent;
import android.view.View;

import com.eltetia.library_picture_editor.PictureEditMainActivity;

public class ImageVideoEditClickListener implements View.OnClickListener {
    public final PreviewPagerAdapter outerRef;

    public ImageVideoEditClickListener(PreviewPagerAdapter pager) {
        outerRef = pager;
    }

    @Override
    public void onClick(View v) {
        outerRef.outerRef.startActivity(new Intent(outerRef.outerRef, PictureEditMainActivity.class)
                .putExtra("INTENT_KEY_PIC_PATH", outerRef.outerRef.pagerAdapter.items.get(outerRef.outerRef.viewPager.getCurrentItem()).path));
    }
}
