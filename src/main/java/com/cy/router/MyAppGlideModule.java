package com.cy.router;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

import s0.h_2;

public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置缓存大小为 100MB
        int diskCacheSizeBytes = 1024 * 1024 * 100;
        builder.f = new h_2(diskCacheSizeBytes);
    }

}
