package com.cy.album;

import android.content.Intent;
import android.view.View;

import com.eltetia.library_picture_editor.wallpaper.WallpaperSettingActivity;

public class WallpaperClickListener implements View.OnClickListener {
    public final ImageVideoPreviewActivity.PreviewPagerAdapter outerRef;

    public WallpaperClickListener(ImageVideoPreviewActivity.PreviewPagerAdapter pager) {
        outerRef = pager;
    }

    @Override
    public void onClick(View v) {
        // Sends the path of the page showing at tap time, not one captured when the listener was
        // created.
        outerRef.activity.startActivity(new Intent(outerRef.activity, WallpaperSettingActivity.class)
                .putExtra("INTENT_KEY_PIC_PATH", outerRef.activity.pagerAdapter.a.get(outerRef.activity.viewPager.getCurrentItem()).path));
    }
}
