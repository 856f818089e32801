package com.cy.router.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads an in-memory bitmap with a placeholder. The result is set on view directly, with no tag
 * check.
 */
public class BitmapViewRequest implements ImageLoader.RequestLoader{
    public final Bitmap bitmap;
    public final ImageView view;
    public final int placeholderRes;

    public BitmapViewRequest(Bitmap bitmap, int placeholderRes, ImageView view) {
        this.bitmap = bitmap;
        this.placeholderRes = placeholderRes;
        this.view = view;
    }

    @Override public void load(@NonNull com.bumptech.glide.l_2 requestManager) {
        final com.bumptech.glide.k_2 rBuilder =
                (com.bumptech.glide.k_2) requestManager
                        .o(bitmap)
                        .n(placeholderRes);

        rBuilder.E(new g1.c_2(){

                    @Override public void h(@Nullable Drawable drawable) {

                    }

                    @Override public void a(@NonNull Object o, @Nullable h1.b_2 transition) {
                        // The chain must yield a Drawable, or this cast throws.
                        view.setImageDrawable((Drawable)o);
                    }
                }, null,
                rBuilder, j1.a_2.a);
    }
}
