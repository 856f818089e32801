/*
 * Custom target that shows the placeholder when the load starts, then writes the result or the
 * cleared drawable only while the view's tag equals the tag recorded for this load.
 */
package com.cy.router.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTagTarget extends com.bumptech.glide.request.target.CustomTarget<Object> {
    public final ImageView imageView;
    public final Object bindTag;

    public ViewTagTarget(ImageView imageView,Object bindTag){
        this.imageView = imageView;
        this.bindTag = bindTag;
    }

    /**
     * The placeholder is set without a tag check, since the caller has just set the tag for this
     * load.
     */
    @Override public void onLoadStarted(@Nullable Drawable placeholder) {
        imageView.setImageDrawable(placeholder);
    }

    @Override public void onResourceReady(@NonNull Object o, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        if(imageView.getTag().equals(bindTag)) {
            imageView.setImageDrawable((Drawable)o);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        // The tag check also applies to clears, so clearing an older request does not blank a view
        // that now shows another source.
        if(imageView.getTag().equals(bindTag)) {
            imageView.setImageDrawable(drawable);
        }
    }
}
