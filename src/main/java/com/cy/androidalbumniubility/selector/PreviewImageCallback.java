/*
 * Paints a preview row's iv ImageView through Glide, bound to the preview activity: the default
 * picture when loading starts, then the decoded bitmap when it arrives.
 */
package com.cy.androidalbumniubility.selector;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cy.androidalbumniubility.R;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

import app.album.BitmapCallback;

public class PreviewImageCallback extends BitmapCallback {
    public final SelectorImageVideoPreviewActivity parent;
    public final BaseViewHolder holder;

    public PreviewImageCallback(SelectorImageVideoPreviewActivity parent, BaseViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onStart() {
        RequestManager manager = null;
        // Glide.with throws for an activity that has already been destroyed. The exception is
        // swallowed and the load skipped, so a callback arriving after the screen has closed
        // leaves the row untouched.
        try {
            manager = Glide.with(parent);
        } catch (Exception e) {
        }
        if (manager != null) {
            manager.load(R.drawable.default_pic).into((ImageView) holder.getView(R.id.iv));
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        RequestManager manager = null;
        // Same guard as onStart, so a bitmap that arrives late is dropped rather than crashing.
        try {
            manager = Glide.with(parent);
        } catch (Exception e) {
        }
        if (manager != null) {
            manager.load(bitmap).into((ImageView) holder.getView(R.id.iv));
        }
    }
}
