/*
 * Full-screen pager that previews a folder's images and videos, opening at the position the grid
 * passed in. In overall mode its list comes from CancelSource's imageItems; otherwise it comes
 * from FolderDataCache under the folder path. PreviewPagerAdapter fills videoViews and
 * gifDrawables as pages are bound and removes entries as pages are destroyed. This activity pauses
 * all of them on pause, resumes only the current page's media on resume, and resets or recycles
 * whatever remains on destroy.
 */
package com.cy.album;

import android.os.Bundle;
import android.view.View;

import com.cy.album.dialog.DialogImgVideoDetail;
import com.cy.library_media.view.SimpleVideoView;
import com.cy.router.base.BaseActivity;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.dialog.DialogDetailPicture;
import com.cy.viewpager2adapterniubility.ViewPagerAdapter;
import com.cy.viewpager2adapterniubility.ViewPagerNoScroll;

import app.album.ui.FolderDataCache;
import app.album.ui.ImageDeleteConfirm;
import app.album.CancelSource;
import model.MediaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

public class ImageVideoPreviewActivity extends BaseActivity {

    public static final int defaultIndex = 0;

    public ViewPagerNoScroll viewPager;
    public ViewPagerAdapter<MediaItem> pagerAdapter;
    // 开始位置
    public int initialPosition = 0;
    public boolean isOverall = false;

    public String folderPath = "";

    /**
     * Video views of bound pages keyed by file path; the adapter adds and removes entries, and
     * this activity pauses, resumes and resets through them.
     */
    public Map<String, SimpleVideoView> videoViews;
    public Map<String, GifDrawable> gifDrawables;
    public DialogImgVideoDetail detailDialog;
    /**
     * Reset to false whenever an image page is bound, matching that page's hidden mask.
     */
    public boolean isMaskShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOverall = getIntent().getBooleanExtra("KEY_IS_OVERALL", false);
        folderPath = getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH");

        // Hides the status and navigation bars for a full-screen viewer.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_picture_preview);
        // Falls back to position 0 when the intent carries no position.
        initialPosition = getIntent().getIntExtra("INTENT_KEY_PIC_POSITION_SELECTED", defaultIndex);

        videoViews = new HashMap<>();
        gifDrawables = new HashMap<>();

        new DialogDetailPicture(this);

        viewPager = findViewById(R.id.ViewPagerNoScroll);
        pagerAdapter = new PreviewPagerAdapter(this, viewPager);
        viewPager.setAdapter(pagerAdapter);

        if (isOverall) {
            List<MediaItem> items = CancelSource.InstanceHolder.INSTANCE.imageItems.get(folderPath);
            // A missing or empty shared list closes the preview before anything is shown.
            if (items == null || items.size() == 0) {
                finish();
                return;
            }
            pagerAdapter.setItems(items);
            viewPager.setCurrentItem(initialPosition, false);
            // Overall mode is fully set up here; the cache lookup below applies only to folder
            // mode.
            return;
        }

        FolderDataCache folderDataCache = FolderDataCache.Holder.instance;
        String path = getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH");
        List<MediaItem> items = new ArrayList<>();
        // A failed lookup or a missing entry both leave an empty pager rather than closing the
        // screen.
        try {
            items = folderDataCache.videoFolders.get(path);
        } catch (Exception ignore) {
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        pagerAdapter.setItems(items);
        viewPager.setCurrentItem(initialPosition, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets every remaining player and recycles every remaining GIF, covering pages the
        // adapter never destroyed.
        for (String key : videoViews.keySet()) {
            videoViews.get(key).getVideoPlayer().reset();
        }
        videoViews.clear();
        for (String key : gifDrawables.keySet()) {
            gifDrawables.get(key).stop();
            gifDrawables.get(key).recycle();
        }
        gifDrawables.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseMedia();
    }

    @Override
    public void onResume() {
        super.onResume();
        SimpleVideoView videoView = null;
        // The lookup is wrapped because an empty item list makes get throw; on failure no video
        // resumes.
        try {
            videoView = videoViews.get(pagerAdapter.items.get(viewPager.getCurrentItem()).path);
        } catch (Exception ignore) {
        }
        // A video whose selectorChecked flag is set stays paused on resume.
        if (videoView != null && !videoView.selectorChecked) {
            videoView.getVideoPlayer().resume();
        }

        GifDrawable gifDrawable = null;
        try {
            gifDrawable = gifDrawables.get(pagerAdapter.items.get(viewPager.getCurrentItem()).path);
        } catch (Exception ignore) {
        }
        if (gifDrawable != null) {
            gifDrawable.start();
        }
    }

    /**
     * Asks before deleting one previewed item; ImageDeleteConfirm receives the item and its page
     * position to act on when confirmed.
     */
    public static void confirmDeletePicture(ImageVideoPreviewActivity activity, int pos, MediaItem item) {
        DialogAsk askOkCancelDialog = activity.getAskDialog();
        askOkCancelDialog.setTitle(activity.getResources().getString(R.string.confirm_delete_pic));
        askOkCancelDialog.listener = new ImageDeleteConfirm(activity, item, pos);
        askOkCancelDialog.show();
    }

    /**
     * 暂停播放
     */
    public final void pauseMedia() {
        // Pauses every bound video and stops every GIF, not only the current page's;
        // onItemSelected then starts just the newly selected page.
        for (String key : videoViews.keySet()) {
            videoViews.get(key).getVideoPlayer().pause();
        }
        for (String key : gifDrawables.keySet()) {
            gifDrawables.get(key).stop();
        }
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
