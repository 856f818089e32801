/*
 * Wraps an in-memory bitmap as a loader that ImageLoader.requestGlide can run. load builds a Glide
 * request for the bitmap with a placeholder resource, then sends each target callback straight to
 * the held ImageView. The fields are fixed at construction, so one instance describes one load
 * into one view.
 */
package com.cy.router.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapViewRequest implements ImageLoader.RequestLoader{
    public final Bitmap bitmap;
    public final ImageView view;
    public final int placeholderRes;

    public BitmapViewRequest(Bitmap bitmap, int placeholderRes, ImageView view) {
        this.bitmap = bitmap;
        this.placeholderRes = placeholderRes;
        this.view = view;
    }

    /**
     * The builder is used as a raw RequestBuilder, so the target is a CustomTarget<Object> and the
     * ready resource has to be cast back to Drawable.
     */
    @Override public void load(@NonNull com.bumptech.glide.RequestManager requestManager) {
        final com.bumptech.glide.RequestBuilder rBuilder =
                (com.bumptech.glide.RequestBuilder) requestManager
                        .load(bitmap)
                        .placeholder(placeholderRes);

        rBuilder.into(new com.bumptech.glide.request.target.CustomTarget<Object>(){

                    // Unlike ViewTagTarget, this target never compares view tags, so each drawable
                    // it receives is applied to the view.
                    @Override public void onLoadStarted(@Nullable Drawable placeholder) {
                        view.setImageDrawable(placeholder);
                    }

                    @Override public void onLoadCleared(@Nullable Drawable drawable) {
                        view.setImageDrawable(drawable);
                    }

                    @Override public void onResourceReady(@NonNull Object o, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                        view.setImageDrawable((Drawable)o);
                    }
                });
    }
}
