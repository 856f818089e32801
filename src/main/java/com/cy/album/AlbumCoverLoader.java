/*
 * Loads an audio item's cover as a bitmap through Glide and styles one pager page around it. While
 * the load is starting, the menu background and a gradient view get a fixed color. Once the bitmap
 * is ready, AudioPlayerActivity.loadAudioAd is called for the page and the cover is shown. A
 * Palette is then generated from the bitmap asynchronously and handed, together with this loader,
 * to AlbumPaletteListener. When Glide clears the request, the image view swaps the bitmap for the
 * placeholder.
 */
package com.cy.album;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.cy.androidview.shapeview.TextViewShape;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cy.router.utils.ImageLoader;

import shape.ShapeBackground;
import model.AudioItem;
import pager.AudioPageViewHolder;

/**
 * Loads the cover at item.coverUri for one audio page, then puts it into this page's holder. The
 * fields fix which adapter, item, holder and position the callbacks below act on.
 */
public class AlbumCoverLoader implements ImageLoader.RequestLoader {
    public final PlayerPagerAdapter adapter;
    public final AudioItem item;
    public final AudioPageViewHolder holder;
    public final int position;

    public AlbumCoverLoader(PlayerPagerAdapter adapter, AudioItem item, AudioPageViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void load(RequestManager manager) {
        // asBitmap is needed because both setImageBitmap and Palette.from take a Bitmap rather
        // than a Drawable.
        manager.asBitmap().load(item.coverUri).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                holder.getView(R.id.layout_menu).setBackgroundColor(0xff401820);
                TextViewShape gradientView = (TextViewShape) holder.getView(R.id.tv_album_gradietn);
                ShapeBackground shape = gradientView.getShapeBackground();
                // The gradient runs from the menu's color to the same red, green and blue at alpha
                // 0, so it fades from that color to fully transparent.
                shape.gradientColors = new int[]{0xff401820, Color.argb(0, Color.red(0xff401820), Color.green(0xff401820), Color.blue(0xff401820))};
                shape.apply();
                shape = gradientView.getShapeBackground();
                shape.orientation = 4;
                shape.apply();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The ad call comes before the cover is set and only after a successful load; a
                // failed load reaches no callback here, so that page never calls it.
                AudioPlayerActivity.loadAudioAd(adapter.activity, holder, position);
                ((ImageView) (holder.getView(R.id.iv_album))).setImageBitmap(resource);
                Palette.from(resource).generate(new AlbumPaletteListener(AlbumCoverLoader.this));
            }

            // Glide calls this when the request is cleared, after which the bitmap may be reused
            // or recycled, so the view must stop showing it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                ((ImageView) (holder.getView(R.id.iv_album))).setImageDrawable(placeholder);
            }

        });
    }
}
