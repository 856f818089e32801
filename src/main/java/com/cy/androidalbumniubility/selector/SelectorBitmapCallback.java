/*
 * Hands a selector grid row's decoded bitmap to ImageLoader.requestGlide, together with the
 * default picture and the row's iv ImageView.
 */
package com.cy.androidalbumniubility.selector;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.cy.androidalbumniubility.R;
import com.cy.router.utils.BitmapViewRequest;
import com.cy.router.utils.ImageLoader;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

import app.album.BitmapCallback;

public class SelectorBitmapCallback extends BitmapCallback {
    public final SelectorImageVideoFragment parent;
    public final BaseViewHolder holder;

    public SelectorBitmapCallback(SelectorImageVideoFragment parent, BaseViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // The fragment's activity serves as the Glide context, so the request is tied to that
        // activity rather than to the fragment.
        ImageLoader.requestGlide(parent.activity, new BitmapViewRequest(bitmap, R.drawable.default_pic, (ImageView) holder.getView(R.id.iv)));
    }
}
