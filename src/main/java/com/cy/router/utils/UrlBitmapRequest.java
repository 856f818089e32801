/*
 * Loader that asks Glide for a Bitmap decoded from url at the override size width by height, and
 * hands it to the callback when it is ready. It is tied to no view, so the target only forwards
 * the result.
 */
package com.cy.router.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UrlBitmapRequest implements ImageLoader.RequestLoader{

    public final String url;
    public final int width;
    public final int height;
    public final ImageLoader.BitmapCallback callback;

    public UrlBitmapRequest(String url, int width, int height,
                            @NonNull ImageLoader.BitmapCallback callback) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    /**
     * A failed load calls nothing, because onLoadFailed keeps CustomTarget's empty default.
     */
    @Override public void load(@NonNull com.bumptech.glide.RequestManager requestManager) {
        final com.bumptech.glide.RequestBuilder rBuilder =
                (com.bumptech.glide.RequestBuilder) requestManager.asBitmap()
                        .load(url)
                        .override(width, height);
        rBuilder.into(new com.bumptech.glide.request.target.CustomTarget<Object>() {
                    // Nothing to clear here; whoever received the bitmap should stop using it once
                    // Glide clears this target.
                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Object o, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                        callback.onBitmap((Bitmap) o);
                    }
                });
    }
}
