/*
 * Answers the video view's UI buttons for one preview page, each acting on the hosting activity
 * reached through the adapter. Delete goes to ImageVideoPreviewActivity.confirmDeletePicture with
 * this page's position and item, and share and wallpaper use the item's path. Detail uses one
 * dialog per activity, back finishes the activity, and the screen button flips the requested
 * orientation.
 */
package com.cy.album;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.cy.album.dialog.DialogImgVideoDetail;
import com.cy.library_media.view.SimpleVideoView;
import com.cy.router.utils.ShareUtils;
import com.eltetia.library_picture_editor.wallpaper.VideoWallpaperSettingctivity;

import model.MediaItem;

public class VideoPreviewListener implements SimpleVideoView.CallbackUi {
    public final PreviewPagerAdapter adapter;
    public final MediaItem item;
    public final int position;

    public VideoPreviewListener(PreviewPagerAdapter adapter, MediaItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClickDelete() {
        ImageVideoPreviewActivity.confirmDeletePicture(adapter.outerRef, position, item);
    }

    /**
     * The video's setting button sets it as the live wallpaper.
     */
    @Override
    public void onClickSetting() {
        adapter.outerRef.startActivity(new Intent(adapter.outerRef, VideoWallpaperSettingctivity.class)
                .putExtra("INTENT_KEY_PATH_VIDEO", item.path));
    }

    @Override
    public void onClickShare() {
        ShareUtils.shareVideo(adapter.outerRef, item.path);
    }

    @Override
    public void onClickDetail() {
        // The dialog is created on first use and reused for later pages, and each call shows the
        // current item's path.
        if (adapter.outerRef.detailDialog == null) {
            adapter.outerRef.detailDialog = new DialogImgVideoDetail(adapter.outerRef);
        }
        adapter.outerRef.detailDialog.showDetail(adapter.outerRef, item.path);
    }

    @Override
    public void onClickBack() {
        adapter.outerRef.finish();
    }

    /**
     * Full screen: turns the screen between portrait and landscape; the video view swaps its menu
     * on the configuration change.
     */
    @Override
    public void onClickScreen() {
        // Only a request of landscape goes to portrait; any other value, such as the unspecified
        // default, goes to landscape, so the first tap rotates to landscape.
        adapter.outerRef.setRequestedOrientation(adapter.outerRef.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
