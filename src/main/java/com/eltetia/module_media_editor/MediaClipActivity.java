/*
 * Media clip editor screen that ties together a grid of picked media, a clip timeline
 * (clipLayout), an AndroidPlayer drawing onto playSurface, and the resolution and export dialogs.
 * Media arrive through the shared MediaLoader: the add button sets its callback and opens
 * SelectorActivity, and onListReady appends the result to the grid. A long press hands an item's
 * path and snapshot to clipLayout. The play toggle, seek bar and frame buttons all drive the one
 * player, and they and the player's own progress all update the time labels and bar through
 * showPlayed. playingClip records which clip the player holds, so the toggle either resumes it or
 * loads a new first clip.
 */
package com.eltetia.module_media_editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.cy.androidalbumniubility.selector.SelectorActivity;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.ffmpeg_cmd.FFCMDUtils;
import com.cy.ffmpeg_cmd.PlaySurfaceView;
import com.cy.router.base.BaseActivity;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.sdk.request.NoNetCallback;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.LifecycleUtils;
import com.cy.router.utils.ScreenUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.HorizontalRecyclerView;
import com.cy.rvadapterniubility.recyclerview.LinearItemDecoration;
import com.cy.rvadapterniubility.recyclerview.VerticalGridRecyclerView;
import com.cy.seekbarniubility.SeekBarSimple;
import com.eltetia.module_media_editor.dialog.DialogExport;
import com.eltetia.module_media_editor.dialog.DialogXulie;
import com.eltetia.module_media_editor.view.MediaClipLayout;
import com.eltetia.module_media_editor.view.MediaPannelLayout;

import ads.router.AdDisplayer;
import ads.router.AdManager;

import app.album.LifecycleCleaner;
import app.album.MediaLoader;
import app.filter.FilterUtils;
import app.player.AbstractPlayer;
import app.player.AndroidPlayer;

import bar.BarHelper;

import clip.ClipCallback;

import command.CommandList;

import r1.AdEventListener;

import iconmodel.IconEntry;

import java.util.List;

import model.AudioItem;
import model.FolderItem;
import model.MediaItem;

import w3.VideoClip;

public class MediaClipActivity extends BaseActivity {
    public SimpleAdapter<FolderItem> mediaAdapter;
    public MediaClipLayout clipLayout;
    /**
     * The native ad now on screen. It is destroyed before a new one replaces it, and again when
     * the media loader's lifecycle callback reports onDestroy.
     */
    public AdDisplayer nativeAd;
    public CommandList commandList;
    public DialogXulie xulieDialog;
    public DialogExport exportDialog;
    public PlaySurfaceView playSurface;
    /**
     * Export output path, which MediaInfoProbeTask deletes when the run fails and registers in
     * MediaStore when it succeeds.
     */
    public String mediaPath = "";
    public AndroidPlayer player;
    /**
     * The clip last loaded into the player, or null before the first play. The play toggle
     * compares it by reference with firstClip.
     */
    public VideoClip playingClip;

    /**
     * Lets ResolutionClickListener reach the activity to refit the play surface.
     */
    public static class ResolutionCallback implements DialogXulie.OnXulieListener {
        public final MediaClipActivity activity;

        public ResolutionCallback(MediaClipActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Lets MediaClipLayout reach the activity to refit the play surface while a divider is dragged.
     */
    public static class ClipLayoutCallback implements ClipCallback {
        public final MediaClipActivity activity;

        public ClipLayoutCallback(MediaClipActivity activity) {
            this.activity = activity;
        }
    }

    // The clip the player shows: the first one on the lowest video track, or null.
    public VideoClip firstClip() {
        SparseArray<List<VideoClip>> tracks = clipLayout.getMediaPannelLayout().getSparseArrayPannelVideo();
        // Both an empty track array and an empty first track return null, so get(0) is reached
        // only on a non-empty list.
        if (tracks.size() == 0 || tracks.valueAt(0).isEmpty()) return null;
        return tracks.valueAt(0).get(0);
    }

    // Pauses and moves one frame of the playing clip forward (1) or back (-1).
    public void stepFrame(int direction) {
        // Does nothing before a clip has been played or while the player is not in a playback
        // state, so seekTo is never sent to an unprepared player.
        if (playingClip == null || !player.isInPlaybackState()) return;
        player.pause();
        // Frame length in ms uses integer division: 30 fps gives 33 ms, and an fps of 0 or less
        // falls back to 25 fps, which gives 40 ms.
        long frame = 1000 / (playingClip.fps > 0 ? playingClip.fps : 25);
        // Clamped to 0 through duration. For example, at position 20 ms stepping back by 40 ms
        // gives 0, not -20.
        long to = Math.max(0, Math.min(player.getDuration(), player.player.getCurrentPosition() + direction * frame));
        player.seekTo(to);
        ((ImageViewSelector) findViewById(R.id.ImageViewSelector)).setChecked(false);
        showPlayed(to, player.getDuration());
    }

    /**
     * Positions and durations arrive in milliseconds and are shown as whole seconds through
     * FilterUtils.formatDuration. The bar shows percent played, so 45000 of 90000 ms gives 50.
     */
    public void showPlayed(long position, long duration) {
        ((TextView) findViewById(R.id.tv_played)).setText(FilterUtils.formatDuration(position / 1000));
        ((TextView) findViewById(R.id.tv_duration)).setText(FilterUtils.formatDuration(duration / 1000));
        // A zero duration leaves the bar unchanged, because the percentage would divide by zero.
        if (duration > 0) {
            ((SeekBarSimple) findViewById(R.id.SeekBarSimple)).setProgress((int) (position * 100 / duration));
        }
    }

    /**
     * Fits a w x h picture in the player area. It first fills the height of
     * layout_PlaySurfaceView_out and sets the width by aspect ratio, and if that is wider than
     * clipLayout it fits the width instead. For example, with height 600 and a 1920x1080 source
     * the width is 1066, and with clipLayout 1000 wide the result is 1000 x 562. The surface's own
     * params object is changed and returned.
     */
    public static ViewGroup.LayoutParams calcPlayLayoutParams(MediaClipActivity activity, int w, int h) {
        ViewGroup.LayoutParams layoutParams = activity.playSurface.getLayoutParams();
        layoutParams.height = activity.findViewById(R.id.layout_PlaySurfaceView_out).getHeight();
        layoutParams.width = (int) ((1.0f * layoutParams.height) * w / h);
        if (layoutParams.width > activity.clipLayout.getWidth()) {
            layoutParams.width = activity.clipLayout.getWidth();
            layoutParams.height = (int) ((1.0f * layoutParams.width) * h / w);
        }
        return layoutParams;
    }

    // ffmpeg filter part that scales a w x h source into the chosen size keeping its aspect ratio and pads the rest with black
    public final StringBuilder buildScalePadFilter(int w, int h) {
        DialogXulie dialog = xulieDialog;
        int scaledWidth = dialog.width;
        int scaledHeight = dialog.height;
        float sourceWidth = w;
        float sourceHeight = h;
        // Compares target and source aspect ratios. A relatively wider target keeps its height and
        // narrows the width; otherwise it keeps its width. For example, a 1920x1080 target with a
        // 1080x1920 source gives 1.78 > 0.56, so the width becomes 1080*1080/1920 = 607.
        if (scaledWidth * 1.0F / scaledHeight > sourceWidth * 1.0F / sourceHeight) {
            scaledWidth = (int) (w * scaledHeight * 1.0F / sourceHeight);
        } else {
            scaledHeight = (int) (h * scaledWidth * 1.0F / sourceWidth);
        }
        // The leading comma lets this text follow an existing filter, and the pad offsets
        // (ow-iw)/2 and (oh-ih)/2 centre the scaled picture in the dialog's full size.
        return new StringBuilder().append(",scale=").append(scaledWidth).append(":").append(scaledHeight).append(",pad=").append(xulieDialog.width)
                .append(":").append(xulieDialog.height).append(":(ow-iw)/2:(oh-ih)/2:black");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarHelper.Holder.INSTANCE.setStatusBarColor(this, getResources().getColor(R.color.theme));
        BarHelper.Holder.INSTANCE.setNavigationBarColor(this, getResources().getColor(R.color.theme));
        setContentView(R.layout.activity_media_clip);
        commandList = new CommandList();

        clipLayout = findViewById(R.id.MediaClipLayout);
        findViewById(R.id.iv_add_media).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selector is set up through the shared MediaLoader instance, not the Intent:
                // its callback, mode and modeKey are all set before SelectorActivity starts.
                MediaLoader mediaLoader = MediaLoader.InstanceHolder.instance;
                mediaLoader.lifecycleCallback = new AdEventListener(0) {
                    @Override
                    public void onDestroy() {
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                    }

                    // When the loader supplies a container, a native ad is requested for it and
                    // shown there on success.
                    @Override
                    public void onAdReady(ViewGroup container) {
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.tag = "native";
                        requestOptions.offsetX = ScreenUtils.dpToPx(MediaClipActivity.this, 340);
                        requestOptions.offsetY = ScreenUtils.dpToPx(MediaClipActivity.this, 850f / 3);
                        AdManager.Holder.INSTANCE.requestAd(MediaClipActivity.this, requestOptions, new NoNetCallback(MediaClipActivity.this) {
                            @Override
                            public void onSuccess(Object data) {
                                final AdDisplayer nativeNew = (AdDisplayer) data;
                                // The previous ad is destroyed before it is replaced, so the old
                                // one does not stay alive after nativeAd stops pointing at it.
                                if (nativeAd != null) {
                                    nativeAd.destroy();
                                }
                                nativeAd = nativeNew;
                                nativeNew.show2(MediaClipActivity.this, container, null);
                            }
                        });
                    }

                    @Override
                    public void onListReady(List<FolderItem> list) {
                        // addAll appends, so items from repeated picks build up until the delete
                        // button clears them.
                        mediaAdapter.addAll(list);
                    }
                };
                // Multi-select (a limit above 1) across video, picture and audio, up to 10000 items.
                mediaLoader.mode = 10000;
                mediaLoader.modeKey = "MODE_VIDEO_PIC_AUDIO";
                LifecycleUtils.bindLifecycle(MediaClipActivity.this, null, new LifecycleCleaner(mediaLoader));
                startActivity(new Intent(MediaClipActivity.this, SelectorActivity.class));
            }
        });
        findViewById(R.id.iv_delete_media).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogAsk dialogAsk = getAskDialog();
                dialogAsk.setTitle(getResources().getString(R.string.confirm_delete_all_material));
                dialogAsk.listener = new DialogAsk.AskListener() {
                    @Override
                    public void onConfirm(View view) {
                        // Clears only the media grid; clips already placed in clipLayout are not
                        // touched here.
                        mediaAdapter.clear();
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                };
                dialogAsk.show();
            }
        });
        mediaAdapter = new SimpleAdapter<FolderItem>() {
            @Override
            public int getItemLayoutID(int i, FolderItem item) {
                return R.layout.item_media;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder holder, final int i, final FolderItem media) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                baseViewHolder.setText(R.id.tv_name, FileUtils.getFileName(media.getPath()));
                // Audio items get the audio icon and the default album picture, then Glide loads
                // from the item's path with that picture as placeholder.
                if (media instanceof AudioItem) {
                    baseViewHolder.setImageResource(R.id.iv_type, R.drawable.icon_audio);
                    baseViewHolder.setImageResource(R.id.iv_thumb, com.cy.androidalbumniubility.R.drawable.album_default);
                    RequestManager requestManager = null;
                    // Glide.with can throw, for example for a destroyed activity; any exception
                    // leaves the default thumbnail in place.
                    try {
                        requestManager = Glide.with(MediaClipActivity.this);
                    } catch (Exception e) {
                    }
                    if (requestManager != null) {
                        ((RequestBuilder) requestManager.load(((AudioItem) media).path).placeholder(com.cy.androidalbumniubility.R.drawable.album_default))
                                .into((ImageView) baseViewHolder.getView(R.id.iv_thumb));
                    }
                } else {
                    // The extension is checked before the video flag, so a gif always shows the
                    // gif icon. Every non-audio item must be a MediaItem, or the casts below
                    // throw.
                    if (FileUtils.getFileExtension(media.getPath()).equals("gif"))
                        baseViewHolder.setImageResource(R.id.iv_type, R.drawable.icon_gif);
                    else if (((MediaItem) media).isVideo) {
                        baseViewHolder.setImageResource(R.id.iv_type, R.drawable.icon_video);
                    } else {
                        baseViewHolder.setImageResource(R.id.iv_type, R.drawable.icon_pic);
                    }
                    baseViewHolder.setImageResource(R.id.iv_thumb, com.cy.router.R.drawable.default_pic);
                    // Thumbnails load asynchronously, and ThumbnailTarget puts the bitmap into
                    // this holder's iv_thumb when it is ready.
                    MediaLoader.InstanceHolder.instance.loadThumbnail(MediaClipActivity.this, ((MediaItem) media).id, ((MediaItem) media).isVideo, new ThumbnailTarget(MediaClipActivity.this, baseViewHolder));
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, final int i, final FolderItem newItem) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

            }

            @Override
            public void onItemLongClick(BaseViewHolder viewHolder, int i, FolderItem item) {
                FilterUtils.vibrate(MediaClipActivity.this);
                // Snapshots the pressed row as a bitmap. createBitmap copies the drawing cache
                // because disabling the cache right after releases it; a null cache gives a null
                // thumbnail.
                viewHolder.itemView.setDrawingCacheEnabled(true);
                viewHolder.itemView.buildDrawingCache();
                Bitmap cache = viewHolder.itemView.getDrawingCache();
                Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
                viewHolder.itemView.setDrawingCacheEnabled(false);

                // The pick is passed to clipLayout through these three fields; the item stays in
                // the grid.
                clipLayout.pendingPath = item.getPath();
                clipLayout.showPreview = true;
                clipLayout.thumbnail = bitmap;
            }
        };
        ((VerticalGridRecyclerView) findViewById(R.id.VerticalGridRecyclerView)).setAdapter(mediaAdapter);
        player = new AndroidPlayer(this, new AbstractPlayer.PlayerListener() {
            @Override
            public void onPrepared() {
                // Once prepared, the labels show 0 and the new clip's duration.
                showPlayed(0, player.getDuration());
            }

            @Override
            public void onVideoSizeChanged(AbstractPlayer mp, int width, int height) {
            }

            @Override
            public void onProgress(long position, long duration) {
                showPlayed(position, duration);
            }
        });
        // With looping off, playback stops at the clip's end instead of restarting.
        player.looping = false;
        SeekBarSimple seekBarSimple = findViewById(R.id.SeekBarSimple);
        seekBarSimple.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarSimple seekBarSimple, int i) {
            }

            @Override
            public void onStartTrackingTouch(SeekBarSimple seekBarSimple, int i) {
            }

            @Override
            public void onStopTrackingTouch(SeekBarSimple seekBarSimple, int progress) {
                // The bar is 0..100 of the clip's duration.
                long to = player.getDuration() * progress / 100;
                // The target is shown right away rather than waiting for the next onProgress.
                player.seekTo(to);
                showPlayed(to, player.getDuration());
            }
        });
        ImageViewSelector playSelector = findViewById(R.id.ImageViewSelector);
        playSelector.setOnCheckedChangeListener(new ImageViewSelector.ImageViewSelectorListener() {
            @Override
            public void onCheckedChanged(ImageViewSelector imageViewSelector, boolean checked) {
                // Unchecking only pauses; playingClip is kept so that the next check can resume.
                if (!checked) {
                    player.pause();
                    return;
                }
                VideoClip clip = firstClip();
                // With no clip on the timeline the toggle is switched back off, so it never shows
                // a play state with nothing loaded.
                if (clip == null) {
                    imageViewSelector.setChecked(false);
                    return;
                }
                // A different first clip is loaded and started from its beginning, while the same
                // clip resumes where it was paused.
                if (clip != playingClip) {
                    playingClip = clip;
                    player.setDataSource(clip.path);
                    player.start();
                } else {
                    player.resume();
                }
            }
        });

        findViewById(R.id.iv_previous_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepFrame(-1);
            }
        });
        findViewById(R.id.iv_next_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepFrame(1);
            }
        });
        findViewById(R.id.iv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        findViewById(R.id.iv_camera_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        SimpleAdapter<IconEntry> menuAdapter = new SimpleAdapter<IconEntry>() {
            @Override
            public int getItemLayoutID(int i, IconEntry item) {
                return R.layout.item_clip_menu;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder holder, final int i, final IconEntry entry) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                baseViewHolder.setImageResource(R.id.iv, entry.iconResSelected);

                baseViewHolder.setText(R.id.tv, getResources().getString(entry.iconRes));
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, final int i, final IconEntry newItem) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

                // The entry's label string picks the action; only the "TYPE_MENU_XULIE" entry is
                // handled.
                switch (newItem.label) {
                    case "TYPE_MENU_XULIE":
                        xulieDialog.show();
                        break;
                }
            }

        };
        HorizontalRecyclerView horizontalRecyclerView = findViewById(R.id.HorizontalRecyclerView);
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration();
        // Puts 10 dp between menu items.
        linearItemDecoration.spacing = ScreenUtils.dpToPx(this, 10F);
        horizontalRecyclerView.addItemDecoration(linearItemDecoration);
        horizontalRecyclerView.setAdapter(menuAdapter);
        menuAdapter.add(new IconEntry(R.string.xulie, R.drawable.xulie, "TYPE_MENU_XULIE"));


        playSurface = findViewById(R.id.PlaySurfaceView);
        playSurface.setCallbackSurface(new PlaySurfaceView.SurfaceCallback() {
            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The current Surface is handed to the player on every change.
                player.setSurface(holder.getSurface());
            }
        });
        // Created after the menu adapter that opens it; the adapter reads xulieDialog only when
        // clicked, so this order works.
        xulieDialog = new DialogXulie(this);
        xulieDialog.callback = new ResolutionCallback(this);
        clipLayout.getMediaPannelLayout().setCallback(new MediaPannelLayout.PannelListener() {
        });
        clipLayout.setCallbackClip(new ClipLayoutCallback(this));
        exportDialog = new DialogExport(this);
        // MediaInfoProbeTask reaches this activity through this ExportCallback.
        exportDialog.callback = new ExportCallback(this);
        findViewById(R.id.tv_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportDialog.show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground; the toggle is not reset here.
        player.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is reset before the native playback side is torn down.
        player.reset();
        FFCMDUtils.destroy_play_native();
    }

}
