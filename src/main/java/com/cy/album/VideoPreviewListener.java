package com.cy.album;

import com.cy.library_media.view.SimpleVideoView;
import model.MediaItem;

/**
 * Holds the preview page's item and position for callbacks from that page's video view.
 */
public class VideoPreviewListener implements SimpleVideoView.CallbackUi {
    public final ImageVideoPreviewActivity.PreviewPagerAdapter activity;
    public final MediaItem item;
    public final int position;

    public VideoPreviewListener(ImageVideoPreviewActivity.PreviewPagerAdapter activity, MediaItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }
}
