/*
 * Passes a click to the preview activity's delete confirmation for one media item, using the
 * position and item captured when this listener was created.
 */
package com.cy.album;

import android.view.View;

import model.MediaItem;

public class ImageVideoItemClickListener  implements View.OnClickListener {
    public final PreviewPagerAdapter outerRef;
    public final int position;
    public final MediaItem mediaItem;

      public ImageVideoItemClickListener(PreviewPagerAdapter pager, int position, MediaItem mediaItem) {
          outerRef = pager;
          this.position = position;
          this.mediaItem = mediaItem;
      }

      @Override
      public void onClick(View v) {
          ImageVideoPreviewActivity.confirmDeletePicture(outerRef.outerRef, position, mediaItem);
      }
  }
