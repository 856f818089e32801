package com.cy.router.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Request that passes url, width and height into the request chain and hands the loaded object to
 * callback.
 */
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
     * The result is cast to Bitmap, so the chain must yield a Bitmap, or the cast throws
     * ClassCastException.
     */
    @Override public void load(@NonNull com.bumptech.glide.l_2 requestManager) {
        final com.bumptech.glide.k_2 rBuilder =
                (com.bumptech.glide.k_2) requestManager.j()
                        .L(url)
                        .m(width, height);
        rBuilder.E(new g1.c_2() {
                    @Override
                    public void h(@Nullable Drawable drawable) {
                    }

                    @Override
                    public void a(@NonNull Object o, @Nullable h1.b_2 transition) {
                        callback.onBitmap((Bitmap) o);
                    }
                }, null,
                rBuilder, j1.a_2.a);
    }
}
