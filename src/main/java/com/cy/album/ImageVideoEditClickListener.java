package com.cy.album;

import android.content.Intent;
import android.view.View;

import com.eltetia.library_picture_editor.PictureEditMainActivity;

public class ImageVideoEditClickListener implements View.OnClickListener {
    public final ImageVideoPreviewActivity.PreviewPagerAdapter outerRef;

    public ImageVideoEditClickListener(ImageVideoPreviewActivity.PreviewPagerAdapter pager) {
        outerRef = pager;
    }

    @Override
    public void onClick(View v) {
        // Uses the item at the pager's current position at tap time, not one captured when the
        // listener was created.
        outerRef.activity.startActivity(new Intent(outerRef.activity, PictureEditMainActivity.class)
                .putExtra("INTENT_KEY_PIC_PATH", outerRef.activity.pagerAdapter.a.get(outerRef.activity.viewPager.getCurrentItem()).path));
    }
}
