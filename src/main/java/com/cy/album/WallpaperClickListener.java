/*
 * Opens the wallpaper setting screen for the page the preview pager currently shows, passing that
 * item's path under the same extra key the picture editor uses.
 */
package com.cy.album;

import android.content.Intent;
import android.view.View;

import com.eltetia.library_picture_editor.wallpaper.WallpaperSettingActivity;

public class WallpaperClickListener implements View.OnClickListener {
    public final PreviewPagerAdapter outerRef;

    public WallpaperClickListener(PreviewPagerAdapter pager) {
        outerRef = pager;
    }

    @Override
    public void onClick(View v) {
        outerRef.outerRef.startActivity(new Intent(outerRef.outerRef, WallpaperSettingActivity.class)
                .putExtra("INTENT_KEY_PIC_PATH", outerRef.outerRef.pagerAdapter.items.get(outerRef.outerRef.viewPager.getCurrentItem()).path));
    }
}
