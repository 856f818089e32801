/*
 * Sets Glide's disk cache to the app's internal cache directory, capped at 1024 × 1024 × 100 =
 * 104,857,600 bytes. The @GlideModule annotation lets Glide's annotation processor register this
 * module, so applyOptions runs while Glide is being built.
 */
package com.cy.router;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置缓存大小为 100MB
        int diskCacheSizeBytes = 1024 * 1024 * 100;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
    }

}
