/*
 * A full-screen pager that plays the audio files of one folder, page by page. It reads the folder
 * path and overall flag from the Intent, takes that folder's item list from FolderDataCache and
 * hands it to PlayerPagerAdapter, then opens the requested page. The adapter fills the public
 * adViews and audioPlayers maps as pages are bound. onDestroy releases both maps and clears the
 * shared cache.
 */
package com.cy.album;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import ads.router.AdDisplayer;
import ads.router.AdManager;
import model.AudioItem;
import app.album.ui.AudioAdRequest;
import app.album.ui.FolderDataCache;
import app.player.AndroidPlayer;
import pager.AudioPageViewHolder;

import com.cy.album.dialog.DialogAudioDetail;
import com.cy.router.base.BaseActivity;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.ScreenUtils;
import com.cy.viewpager2adapterniubility.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioPlayerActivity extends BaseActivity {
    public static final int ZERO_POSITION = 0;
    /**
     * Ad displayers keyed by page position.
     */
    public SparseArray<AdDisplayer> adViews;
    public DialogAudioDetail detailDialog;
    /**
     * One player per bound audio page, keyed by the file path.
     */
    public Map<String, AndroidPlayer> audioPlayers;
    public String folderPath = "";
    public ViewPager viewPager;
    public ViewPagerAdapter<AudioItem> pagerAdapter;
    public boolean isOverall = false;

    /**
     * Finds the current page's item and returns its player. It returns null when there is no
     * player for that path, or when any lookup throws (for example an empty list).
     */
    public static AndroidPlayer getCurrentPlayer(AudioPlayerActivity activity) {
        try {
            AudioItem item = activity.pagerAdapter.items.get(activity.viewPager.getCurrentItem());
            return activity.audioPlayers.get(item.path);
        } catch (Exception ignore) {
            return null;
        }
    }

    public static void loadAudioAd(AudioPlayerActivity activity, AudioPageViewHolder holder, int position) {
        RequestOptions options = new RequestOptions();
        options.tag = "native";
        // Both offsets use the screen width converted by px2dp, so the requested ad area is as
        // tall as it is wide.
        options.offsetX = ScreenUtils.px2dp(activity, ScreenUtils.getScreenWidth(activity));
        options.offsetY = ScreenUtils.px2dp(activity, ScreenUtils.getScreenWidth(activity));
        AdManager.Holder.INSTANCE.requestAd(activity, options, new AudioAdRequest(activity, activity, position, holder));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOverall = getIntent().getBooleanExtra("KEY_IS_OVERALL", false);
        folderPath = getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH");

        setContentView(R.layout.activity_audio_player);

        adViews = new SparseArray<>();

        viewPager = findViewById(R.id.ViewPager);
        audioPlayers = new HashMap<>();
        pagerAdapter = new PlayerPagerAdapter(this, viewPager);
        viewPager.setAdapter((PlayerPagerAdapter) pagerAdapter);
        List<AudioItem> items = FolderDataCache.Holder.instance.audioFolders.get(folderPath);
        // A folder missing from the cache gives an empty pager instead of a null list.
        pagerAdapter.setItems(items == null ? new ArrayList<>() : items);
        // Jumps without animation to the page passed in, or to page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("INTENT_KEY_PIC_POSITION_SELECTED", ZERO_POSITION), false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        for (int cursor = 0; cursor < adViews.size(); cursor++) {
            // Destroys each ad by looking it up through its key.
            adViews.get(adViews.keyAt(cursor)).destroy();
        }
        adViews.clear();

        for (String key : audioPlayers.keySet()) {
            // Each player is paused and reset before the map is emptied.
            audioPlayers.get(key).pause();
            audioPlayers.get(key).reset();
        }
        audioPlayers.clear();
        // The shared folder cache is cleared, so it must be filled again before this screen is
        // opened next time.
        FolderDataCache.Holder.instance.clear();
    }
}
