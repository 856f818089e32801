package com.cy.album;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.cy.androidview.shapeview.TextViewShape;
import com.cy.router.utils.ImageLoader;

import background.ShapeBackground;
import util.ThreadExecutors;
import model.AudioItem;
import target.LoadTarget;
import transition.ResourceTransition;
import viewholder.AudioPageViewHolder;

/**
 * Loads the cover at item.coverPath for one audio page, then puts it into this page's holder. The
 * fields fix which adapter, item, holder and position the callbacks below act on.
 */
public class AlbumCoverLoader implements ImageLoader.RequestLoader {
    public final AudioPlayerActivity.PlayerPagerAdapter adapter;
    public final AudioItem item;
    public final AudioPageViewHolder holder;
    public final int position;

    public AlbumCoverLoader(AudioPlayerActivity.PlayerPagerAdapter adapter, AudioItem item, AudioPageViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void load(com.bumptech.glide.l_2 manager) {
        com.bumptech.glide.k_2 loader = manager.j().I(item.coverPath);
        loader.E(new LoadTarget() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // Until the cover is ready, the menu background and gradient use one fixed colour.
                // The gradient runs from that colour to the same RGB with alpha 0, so it fades to
                // transparent.
                holder.getView(R.id.layout_menu).setBackgroundColor(0xff401820);
                TextViewShape gradientView = (TextViewShape) holder.getView(R.id.tv_album_gradietn);
                ShapeBackground shape = gradientView.getShapeBackground();
                shape.colors = new int[]{0xff401820, Color.argb(0, Color.red(0xff401820), Color.green(0xff401820), Color.blue(0xff401820))};
                shape.apply();
                shape = gradientView.getShapeBackground();
                shape.orientation = 4;
                shape.apply();
            }

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable ResourceTransition transition) {
                // The cast assumes the request yields a Bitmap. Any other resource type throws
                // ClassCastException here.
                Bitmap resource2 = (Bitmap) resource;
                AudioPlayerActivity.loadAudioAd(adapter.host, holder, position);
                ((ImageView) (holder.getView(R.id.iv_album))).setImageBitmap(resource2);
                // Palette's generate(listener) works asynchronously, so colours from the cover
                // arrive after the image is already showing.
                Palette.from(resource2).generate(new AlbumPaletteListener(this));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

        }, null, loader, ThreadExecutors.MAIN_THREAD_EXECUTOR);
    }
}
