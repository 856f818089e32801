/*
 * Builds the pages of AudioPlayerActivity's pager: a null item becomes a full-screen ad page, and
 * any other item becomes a player page. Binding a player page creates an AndroidPlayer for the
 * file and stores it in the activity's audioPlayers map, wires each button to its listener class,
 * requests a native ad and fills in the title fields. Selecting a page pauses every player and may
 * start the current one. Destroying a page releases its ad and its player. All state lives in the
 * activity's public maps, so this adapter and the activity must agree on their keys: page position
 * for ads, file path for players.
 */
package com.cy.album;

import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import ads.router.AdDisplayer;
import ads.router.AdManager;
import model.AudioItem;
import pager.AudioPageViewHolder;
import app.album.ui.AudioAdRequestFallback;
import app.player.AndroidPlayer;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.ScreenUtils;
import com.cy.seekbarniubility.SeekBarSimple;
import com.cy.viewpager2adapterniubility.ViewPagerAdapter;

public class PlayerPagerAdapter extends ViewPagerAdapter<AudioItem> {
    public final AudioPlayerActivity activity;

    public PlayerPagerAdapter(final AudioPlayerActivity activity, ViewPager viewPager) {
        super(viewPager);
        this.activity = activity;
    }

    @Override
    public int getLayoutResId(int position, AudioItem item) {
        // The layout is chosen only by whether the item is null.
        return item == null ? R.layout.item_ad_fullscreen : R.layout.item_audio_player;
    }

    @Override
    public void onItemClick(AudioPageViewHolder vh, int i, AudioItem item) {
    }

    @Override
    public void onBindItem(AudioPageViewHolder holder, int i, AudioItem item) {
        AudioItem audio = item;
        if (item == null) {
            // 空数据位置显示竖版广告
            RequestOptions options = new RequestOptions();
            options.tag = "draw_vertical";
            // The ad requested for an empty slot is the full screen width and height.
            options.offsetX = ScreenUtils.getScreenWidth(activity);
            DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(activity);
            // Both offsets are in pixels; the ad request turns them into dp.
            options.offsetY = metrics.heightPixels;
            AdManager.Holder.INSTANCE.requestAd(activity, options, new AudioAdRequestFallback(activity, activity, i, holder));
        } else {
            SeekBarSimple seekBar = (SeekBarSimple) holder.getView(R.id.SeekBarSimple);
            seekBar.setOnSeekBarChangeListener(new AudioSeekBarListener(this));

            // A new player is made on each bind; it replaces any earlier one for the same path,
            // which is released.
            AndroidPlayer audioPlayer = new AndroidPlayer(activity, new AudioPlayerProgressListener(this, holder, seekBar));
            // The source is set before the player is stored, so the player found under a path
            // always has that path loaded.
            audioPlayer.setDataSource(audio.path);
            AndroidPlayer earlier = activity.audioPlayers.put(audio.path, audioPlayer);
            if (earlier != null) earlier.reset();

            holder.setClickListener(R.id.iv_share, new AudioShareClickListener(this, audio));
            holder.setClickListener(R.id.iv_detail, new AudioDetailClickListener(this, audio));
            holder.setClickListener(R.id.iv_lingsheng, new AudioSetAsClickListener(this, audio));
            holder.setClickListener(R.id.iv_delete, new AudioDeleteClickListener(this, audio, i));

            ((ImageViewSelector) holder.getView(R.id.ivs_play_pause)).setOnCheckedChangeListener(new AudioPlayToggleListener(this));
            holder.setClickListener(R.id.iv_switch_2_album, new AdRemoveClickListener(this, holder));

            // Every audio page also requests a native ad for its position.
            AudioPlayerActivity.loadAudioAd(activity, holder, i);
            // Overall mode shows only the file name. Otherwise the page shows the title, artist
            // and album tags, and AlbumCoverLoader loads the cover.
            if (activity.isOverall) {
                holder.setText(R.id.tv_title, com.cy.router.utils.FileUtils.getFileName(audio.path));
            } else {
                holder.setText(R.id.tv_title, audio.title);
                holder.setText(R.id.tv_artist, audio.artist);
                holder.setText(R.id.tv_album, audio.album);

                ImageLoader.requestGlide(activity, new AlbumCoverLoader(this, audio, holder, i));
            }
        }
    }

    @Override
    public void onItemSelected(AudioPageViewHolder holder, int i, @NonNull AudioItem item) {
        AudioItem audio = item;

        // Pausing every player first means at most one keeps playing after a page change.
        for (String key : activity.audioPlayers.keySet()) {
            activity.audioPlayers.get(key).pause();
        }
        // The player for this page is started only when the play/pause selector is unchecked. Ad
        // pages have a null item and start nothing.
        if (audio != null && !((ImageViewSelector) holder.getView(R.id.ivs_play_pause)).checked) {
            activity.audioPlayers.get(audio.path).start();
        }
    }

    @Override
    public void onDestroyItem(int i, @NonNull AudioItem item) {
        AudioItem audio = item;
        // The ad is keyed by page position: destroying page 2 destroys and removes key 2. The
        // player is looked up by the file path, reset, and removed from the map.
        final AdDisplayer adView = activity.adViews.get(i);
        if (adView != null) {
            adView.destroy();
        }
        activity.adViews.remove(i);

        if (audio != null) {
            final AndroidPlayer audioPlayer = activity.audioPlayers.get(audio.path);
            if (audioPlayer != null) {
                audioPlayer.reset();
                activity.audioPlayers.remove(audio.path);
            }
        }
    }
}
