/*
 * An ImageView target for GIF loads. It applies the GifDrawable only while the view's tag still
 * equals the tag captured when the load began, so a view rebound to another source ignores a late
 * result.
 */
package com.cy.router.utils;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifViewTarget extends com.bumptech.glide.request.target.ImageViewTarget<Object> {
    public final ImageView imageView;
    public final Object bindTag;

    /**
     * The same view is passed twice: the superclass uses it as the target view, and this class
     * keeps it for the tag check.
     */
    public GifViewTarget(ImageView view,ImageView imageView, Object bindTag) {
        super(view);
        this.imageView = imageView;
        this.bindTag = bindTag;
    }

    @Override public void setResource(@Nullable Object o) {

        if(imageView.getTag().equals(bindTag)) {
            imageView.setImageDrawable((GifDrawable)o);
        }

    }


}
