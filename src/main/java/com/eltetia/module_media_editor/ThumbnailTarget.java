/*
 * Receives a thumbnail bitmap from MediaLoader.loadThumbnail and shows it in the holder's iv_thumb
 * through Glide, with the default picture as placeholder.
 */
package com.eltetia.module_media_editor;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

import app.album.BitmapCallback;

public class ThumbnailTarget extends BitmapCallback {
    public final BaseViewHolder holder;
    public final MediaClipActivity activity;

    public ThumbnailTarget(MediaClipActivity activity, BaseViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        RequestManager requestManager = null;
        // Glide.with can throw, for example for a destroyed activity; the bitmap is then dropped
        // and the placeholder set earlier stays.
        try {
            requestManager = Glide.with(activity);
        } catch (Exception e) {
        }
        if (requestManager != null) {
            ((RequestBuilder) requestManager.load(bitmap).placeholder(com.cy.router.R.drawable.default_pic)).into((ImageView) holder.getView(R.id.iv_thumb));
        }
    }
}
