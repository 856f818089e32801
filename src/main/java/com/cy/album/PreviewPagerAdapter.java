/*
 * Binds each preview page: videos get a player source and a cover image, while images get a GIF,
 * WebP or path-based viewer plus a hidden overlay of action buttons. Each page's media is recorded
 * in the activity's videoViews and gifDrawables maps keyed by path. onItemSelected uses those maps
 * to start the chosen page after pausing all others, and onDestroyItem uses them to release a
 * page's player or GIF.
 */
package com.cy.album;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import event.BusEvent;
import model.MediaItem;
import pager.AudioPageViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cy.library_media.view.SimpleVideoView;
import com.cy.router.base.SlidingMenuVerticalAd;
import com.cy.router.utils.ImageLoader;
import com.cy.viewpager2adapterniubility.ViewPagerAdapter;
import com.eltetia.library_picture_editor.view.PicturePreview;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

public class PreviewPagerAdapter extends ViewPagerAdapter<MediaItem> {

    /**
     * Host activity whose media maps, mask flag and dialogs every page and its listeners work on.
     */
    public final ImageVideoPreviewActivity outerRef;

    public PreviewPagerAdapter(ImageVideoPreviewActivity activity , ViewPager viewPager) {
        super(viewPager);
        this.outerRef = activity;
    }

    @Override
    public int getLayoutResId(int position , MediaItem item) {
        // Videos and images use separate page layouts, matching the two branches of onBindItem.
        return item.isVideo ? R.layout.item_video_play : R.layout.item_picture_preview;
    }

    @Override
    public void onItemClick(AudioPageViewHolder holder , int position , MediaItem item) {
    }

    @Override
    public void onBindItem(AudioPageViewHolder holder , int position , MediaItem mediaItem) {
        // 视频
        if (mediaItem.isVideo) {
            SimpleVideoView videoView = holder.getView(R.id.SimpleVideoView);
            // Setting the url does not start playback. onItemSelected starts the video once its
            // page is selected.
            videoView.getVideoPlayer().setDataSource(mediaItem.path);
            // Registered by path so onItemSelected and the activity's pause and resume can reach
            // this page's player; a second page with the same path replaces the entry.
            outerRef.videoViews.put(mediaItem.path, videoView);
            RequestManager requestManager = null;
            // Glide.with can throw when the activity is already destroyed; the cover is then
            // skipped while the video still binds.
            try {
                requestManager = Glide.with(outerRef);
            } catch (Exception ignore) {
            }
            if (requestManager != null) {
                requestManager.load(mediaItem.path).into(videoView.getIv_cover());
            }
            videoView.setCallbackUI(new VideoPreviewListener(this, mediaItem, position));
            // 图片
        } else {
            PicturePreview previewImg = holder.getView(R.id.PicturePreview);
            // GIFs are decoded from the file and kept in the activity map so selection can start
            // them and page destruction can recycle them; a failed decode leaves the viewer empty.
            if(mediaItem.path.endsWith(".gif")){
                GifDrawable gifDrawable = null;
                try {
                    gifDrawable = new GifDrawable(mediaItem.path);
                } catch (Exception e) {
                }
                if (gifDrawable != null) {
                    outerRef.gifDrawables.put(mediaItem.path, gifDrawable);
                    previewImg.setImageDrawable(gifDrawable);
                }
            }else if(mediaItem.path.endsWith(".webp")){
                // WebP files are shown through the photo-view base with 0 passed as the
                // placeholder.
                previewImg.setUsePhotoView(true);
                ImageLoader.loadInto(outerRef, mediaItem.path, 0, previewImg.getPhotoViewBase());
            }else{
                previewImg.setImagePath(mediaItem.path);
            }
            // 遮罩层（顶部菜单，底部菜单）默认隐藏
            ViewGroup viewMask = holder.getView(R.id.layout_mask);
            // Every image bind hides the mask and resets the shared flag, so a freshly bound page
            // starts with its menus hidden.
            outerRef.isMaskShown = false;
            viewMask.setVisibility(View.GONE);
            previewImg.setOnClickListener(new PreviewToggleListener(this, viewMask));

            holder.setClickListener(R.id.iv_close, new ClosePreviewClickListener(this));
            //详情
            holder.setClickListener(R.id.iv_detail, new ImageVideoDetailClickListener(this, mediaItem));
            // 分享
            holder.setClickListener(R.id.iv_share, new ImageVideoShareClickListener(this, mediaItem));
            // 编辑
            holder.setClickListener(R.id.iv_edit, new ImageVideoEditClickListener(this));
            // 删除
            holder.setClickListener(R.id.iv_delete, new ImageVideoItemClickListener(this, position, mediaItem));
            // 壁纸
            holder.setClickListener(R.id.iv_setting, new WallpaperClickListener(this));

            final SlidingMenuVerticalAd sm = holder.getView(R.id.SlidingMenuVerticalAd);
            // The activity itself receives this page's sliding-menu switch events.
            sm.setOnSwitchListener(outerRef);

        }
    }

    @Override
    public void onItemSelected(AudioPageViewHolder holder , int position , @NonNull MediaItem mediaItem) {
        // Posts the new position so the grid behind the preview scrolls to it.
        EventBus.getDefault().post(new BusEvent<>("KEY_PREVIEW_SELECTED", position));
        // Pausing everything first ensures that only the selected page plays.
        outerRef.pauseMedia();
        if (mediaItem.isVideo) {
            // This relies on onBindItem having already put this path's view into the map.
            outerRef.videoViews.get(mediaItem.path).getVideoPlayer().start();
        } else {
            GifDrawable gifDrawable = outerRef.gifDrawables.get(mediaItem.path);
            if (gifDrawable != null) {
                gifDrawable.start();
            }
        }
    }

    @Override
    public void onDestroyItem(int position , @NonNull MediaItem mediaItem) {
        // Releases only what this page registered; if nothing is stored under its path, the call
        // does nothing.
        if (mediaItem.isVideo) {
            SimpleVideoView video = outerRef.videoViews.get(mediaItem.path);
            if (video != null) {
                video.getVideoPlayer().reset();
                outerRef.videoViews.remove(mediaItem.path);
            }
        } else {
            GifDrawable gifDrawable = outerRef.gifDrawables.get(mediaItem.path);
            if (gifDrawable != null) {
                gifDrawable.stop();
                gifDrawable.recycle();
                outerRef.gifDrawables.remove(mediaItem.path);
            }
        }
    }
}
