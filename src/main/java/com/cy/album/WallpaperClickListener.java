package com.cy.album;

import android.content.Intent;
import android.view.View;

public class WallpaperClickListener implements View.OnClickListener {
    public final PreviewPagerAdapter outerRef;

    public WallpaperClickListener(PreviewPagerAdapter pager) {
        outerRef = pager;
    }

    @Override
    public void onClick(View v) {
        // Sends the path of the page showing at tap time, not one captured when the listener was
        // created.
        // By name while the wallpaper screen is not in the build.
        outerRef.outerRef.startActivity(new Intent().setClassName(outerRef.outerRef, "com.eltetia.library_picture_editor.wallpaper.WallpaperSettingActivity")
                .putExtra("INTENT_KEY_PIC_PATH", outerRef.outerRef.pagerAdapter.items.get(outerRef.outerRef.viewPager.getCurrentItem()).path));
    }
}
