package com.cy.album;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.cy.album.dialog.DialogImgVideoDetail;
import com.cy.library_media.view.SimpleVideoView;
import com.cy.router.utils.ShareUtils;
import com.eltetia.library_picture_editor.wallpaper.VideoWallpaperSettingctivity;

import model.MediaItem;

/**
 * Holds the preview page's item and position for callbacks from that page's video view.
 */
public class VideoPreviewListener implements SimpleVideoView.CallbackUi {
    public final PreviewPagerAdapter activity;
    public final MediaItem item;
    public final int position;

    public VideoPreviewListener(PreviewPagerAdapter activity, MediaItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClickDelete() {
        ImageVideoPreviewActivity.confirmDeletePicture(activity.outerRef, position, item);
    }

    /**
     * The video's setting button sets it as the live wallpaper.
     */
    @Override
    public void onClickSetting() {
        activity.outerRef.startActivity(new Intent(activity.outerRef, VideoWallpaperSettingctivity.class)
                .putExtra("INTENT_KEY_PATH_VIDEO", item.path));
    }

    @Override
    public void onClickShare() {
        ShareUtils.shareVideo(activity.outerRef, item.path);
    }

    @Override
    public void onClickDetail() {
        if (activity.outerRef.detailDialog == null) {
            activity.outerRef.detailDialog = new DialogImgVideoDetail(activity.outerRef);
        }
        activity.outerRef.detailDialog.showDetail(activity.outerRef, item.path);
    }

    @Override
    public void onClickBack() {
        activity.outerRef.finish();
    }

    /**
     * Full screen: turns the screen between portrait and landscape; the video view swaps its menu
     * on the configuration change.
     */
    @Override
    public void onClickScreen() {
        activity.outerRef.setRequestedOrientation(activity.outerRef.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
