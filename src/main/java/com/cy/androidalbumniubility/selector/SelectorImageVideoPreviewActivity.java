/*
 * Shows the media of one folder in a full-screen ViewPager, with a horizontal thumbnail strip that
 * stays in step with it. Both adapters are filled from the same list in
 * MediaIndex.imageItemsByPath and open at the position passed in the intent. Selecting a page
 * moves the strip's highlight, and tapping an already highlighted thumbnail moves the pager.
 * videoViews tracks the live video views so they can be paused, started, resumed or reset as pages
 * change and the activity pauses, resumes or is destroyed. The confirm button posts
 * KEY_SELECT_PREVIEW_BACK and closes the screen, but only when something is selected.
 */
package com.cy.androidalbumniubility.selector;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.album.MediaIndex;
import app.album.MediaLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cy.androidalbumniubility.R;
import com.cy.androidalbumniubility.view.PicturePreviewAlbum;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.library_media.view.SimpleVideoView;
import com.cy.router.base.BaseActivity;
import com.cy.router.utils.ScreenUtils;
import com.cy.router.utils.ToastUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.recyclerview.HorizontalRecyclerView;
import com.cy.rvadapterniubility.recyclerview.LinearItemDecoration;
import com.cy.slidemenuvertical.SlidingMenuVertical;
import com.cy.viewpager2adapterniubility.ViewPagerAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.BusEvent;

import model.MediaItem;

import r1.AdEventListener;
import listener.SlideSwitchListener;

import pager.AudioPageViewHolder;

import recycler.SingleSelectAdapter;

import bar.BarHelper;

/**
 * Full-screen pager over one folder's items, with a thumbnail strip. The items come from
 * MediaIndex.imageItemsByPath under the path passed in the intent.
 */
public class SelectorImageVideoPreviewActivity extends BaseActivity {
    /**
     * Used as the starting position when the intent carries none.
     */
    public static final int defaultPosition = 0;
    /**
     * Live video views keyed by media path. They are added in onBindItem and released and
     * removed in onDestroyItem and onDestroy.
     */
    public Map<String, SimpleVideoView> videoViews;
    public TextView confirmButton;
    public ViewPager viewPager;
    public ViewPagerAdapter<MediaItem> pagerAdapter;
    public SingleSelectAdapter<MediaItem> thumbAdapter;
    public HorizontalRecyclerView thumbList;

    /**
     * Pauses every tracked video, not only the one on screen.
     */
    public final void pauseVideos() {
        for (String key : videoViews.keySet()) {
            videoViews.get(key).getVideoPlayer().pause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status and navigation bars are set to black to match the full-screen preview.
        BarHelper.Holder.INSTANCE.setStatusBarColor(SelectorImageVideoPreviewActivity.this, getResources().getColor(R.color.black));
        BarHelper.Holder.INSTANCE.setNavigationBarColor(SelectorImageVideoPreviewActivity.this, getResources().getColor(R.color.black));
        setContentView(R.layout.activity_selector_preview);
        videoViews = new HashMap<>();
        confirmButton = findViewById(R.id.tv_complete);
        // The count is read once, here. For three selected entries the label is the confirm text
        // followed by "(3)".
        confirmButton.setText(new StringBuilder().append(getResources().getString(com.cy.router.R.string.confirm)).append("(").append(MediaIndex.InstanceHolder.INSTANCE.getAllEntries().size()).append(")").toString());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty selection, only a toast is shown and the screen stays open.
                if (MediaIndex.InstanceHolder.INSTANCE.getAllEntries().size() == 0) {
                    ToastUtils.showToast(SelectorImageVideoPreviewActivity.this, getResources().getString(R.string.not_selected_any_pictures));
                    return;
                }
                // Announces that the preview ended with a confirm before the activity closes.
                EventBus.getDefault().post(new BusEvent<>("KEY_SELECT_PREVIEW_BACK", ""));
                finish();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        thumbList = (HorizontalRecyclerView) findViewById(R.id.hrv);
        //实例化主 ViewPager 适配器
        pagerAdapter = new ViewPagerAdapter<MediaItem>(viewPager) {
            @Override
            public int getLayoutResId(int position, final MediaItem data) {
                // Videos and pictures use different page layouts, so the view ids read in
                // onBindItem depend on data.isVideo.
                return data.isVideo ? R.layout.item_video_play : R.layout.item_picture_preview;
            }

            @Override
            public void onItemClick(AudioPageViewHolder holder, final int position, final MediaItem data) {
            }

            @Override
            public void onBindItem(AudioPageViewHolder holder, final int position, MediaItem data) {
                final MediaItem itemData = data;
                //加载并显示图片数据
                if (itemData.isVideo) {
                    SimpleVideoView simpleVideoView = (SimpleVideoView) holder.getView(R.id.SimpleVideoView);
                    simpleVideoView.setNoMenu(true);
                    simpleVideoView.getVideoPlayer().setDataSource(itemData.path);
                    // A later bind of the same path replaces the earlier view in the map.
                    videoViews.put(itemData.path, simpleVideoView);
                    RequestManager requestManager = null;
                    // If Glide.with throws, the cover image is left unloaded and the video view is
                    // kept as it is.
                    try {
                        requestManager = Glide.with(SelectorImageVideoPreviewActivity.this);
                    } catch (Exception e) {
                    }
                    if (requestManager != null) {
                        requestManager.load(itemData.path).into(simpleVideoView.getIv_cover());
                    }
                } else {
                    PicturePreviewAlbum albumUmImageSelect = (PicturePreviewAlbum) holder.getView(R.id.PicturePreviewAlbum);
                    //如果是gif图，使用glide加载管理器
                    if (itemData.path.endsWith(".gif") || itemData.path.endsWith(".webp")) {
                        RequestManager requestManager = null;
                        try {
                            requestManager = Glide.with(SelectorImageVideoPreviewActivity.this);
                        } catch (Exception e) {
                        }
                        if (requestManager != null) {
                            albumUmImageSelect.setUsePhotoView(true);
                            requestManager.load(itemData.path).into(albumUmImageSelect.getPhotoViewBaseAlbum());
                        }
                    } else {
                        albumUmImageSelect.setImagePath(itemData.path);
                    }
                }
                SlidingMenuVertical slidingMenu = (SlidingMenuVertical) holder.getView(R.id.SlidingMenuVerticalAd);
                // Sets up the page's vertical sliding menu. The scroll ambit is 0, top sliding is
                // off, and switches go to SlideSwitchListener.
                slidingMenu.setAmbit_scroll(0);
                slidingMenu.setTopSlide(false);
                slidingMenu.setOnSwitchListener(new SlideSwitchListener(SelectorImageVideoPreviewActivity.this, holder));
            }

            @Override
            public void onItemSelected(AudioPageViewHolder holder, int position, @NonNull final MediaItem data) {
                // Keeps the strip in step with the pager. The page at the new position is scrolled
                // into view and highlighted.
                thumbList.scrollToPosition(position);
                thumbAdapter.setSelected(position);
                AdEventListener callback = MediaLoader.InstanceHolder.instance.lifecycleCallback;
                if (callback != null) {
                    callback.onPageSelected();
                }
                // Stops every video first, so that at most the newly selected video is started.
                pauseVideos();
                if (data.isVideo) {
                    // Expects onBindItem to have registered a view for this path.
                    videoViews.get(data.path).getVideoPlayer().start();
                }
            }

            @Override
            public void onDestroyItem(int position, @NonNull MediaItem data) {
                // Releases a video page when the pager drops it, so its player is reset and no
                // longer tracked. Picture pages have no entry and are skipped.
                String path = data.path;
                SimpleVideoView view = videoViews.get(path);
                if (view != null) {
                    view.getVideoPlayer().reset();
                    videoViews.remove(path);
                }
            }

        };
        viewPager.setAdapter(pagerAdapter);

        LinearItemDecoration itemDecoration = new LinearItemDecoration();
        itemDecoration.spacing = ScreenUtils.dpToPx(SelectorImageVideoPreviewActivity.this, 4);
        thumbList.addItemDecoration(itemDecoration);
        // Each thumbnail shows the highlight when it is the selected position, a play mark for
        // videos, and the shared check state keyed by path.
        thumbAdapter = new SingleSelectAdapter<MediaItem>() {
            @Override
            public int getItemViewType(int i, MediaItem data) {
                return R.layout.item_hrv_pic_preview;
            }

            @Override
            public void convert(BaseViewHolder holder, int i, MediaItem item, boolean isSelect) {
                //是否选中
                if (isSelect) {
                    holder.setVisible(R.id.view_bg);
                } else {
                    holder.setGone(R.id.view_bg);
                }
                //视频标识
                if (item.isVideo) {
                    holder.setVisible(R.id.iv_play);
                } else {
                    holder.setGone(R.id.iv_play);
                }
                //加载图片
                MediaLoader.InstanceHolder.instance.loadThumbnail(SelectorImageVideoPreviewActivity.this, item.id, item.isVideo, new PreviewImageCallback(SelectorImageVideoPreviewActivity.this, holder));
                //是否已选中
                ImageViewSelector viewSelector = (ImageViewSelector) holder.getView(R.id.iv_check);
                // Detached while the state is restored, attached after it (see the grid).
                viewSelector.setOnCheckedChangeListener(null);
                item.checked = MediaIndex.InstanceHolder.INSTANCE.imageEntries.get(item.path) != null ? true : false;
                if (item.checked) {
                    holder.setVisible(R.id.view_shade);
                } else {
                    holder.setGone(R.id.view_shade);
                }
                viewSelector.setChecked(item.checked);
                viewSelector.setOnCheckedChangeListener(new PreviewCheckListener(SelectorImageVideoPreviewActivity.this, item, viewSelector, holder));
            }

            @Override
            public void onRebind(BaseViewHolder holder, int i, final MediaItem data) {
                // Tapping an already selected thumbnail moves the pager to that position.
                viewPager.setCurrentItem(i);
            }

        };
        thumbList.setAdapter(thumbAdapter.adapter);

        // The same key under which the grid stored its snapshot before starting this activity.
        String key = getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH");
        List<MediaItem> pictureItemList = MediaIndex.InstanceHolder.INSTANCE.imageItemsByPath.get(key);
        //缩略图列表设置数据
        thumbAdapter.adapter.setList(pictureItemList);
        // The strip and the pager both start from the intent's position. If the intent has no
        // position, both start at 0.
        thumbAdapter.setSelected(getIntent().getIntExtra("INTENT_KEY_PIC_POSITION_SELECTED", defaultPosition));
        //主列表设置数据
        pagerAdapter.items.addAll(pictureItemList);
        // Both adapters hold the same item objects, so a check made in the strip and the flags
        // read by the pager refer to one item.
        pagerAdapter.notifyDataSetChanged();
        // The jump to the first page is made without a smooth scroll.
        viewPager.setCurrentItem(getIntent().getIntExtra("INTENT_KEY_PIC_POSITION_SELECTED", defaultPosition), false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every remaining player is reset before the map is cleared.
        for (String key : videoViews.keySet()) {
            videoViews.get(key).getVideoPlayer().reset();
        }
        videoViews.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing covers all tracked videos, including pages that are off-screen but still bound.
        pauseVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        SimpleVideoView view = null;
        // items.get throws when the list is empty, so that case is caught here and no video is
        // resumed.
        try {
            MediaItem page = pagerAdapter.items.get(viewPager.getCurrentItem());
            view = videoViews.get(page.path);
        } catch (Exception e) {
        }
        // Only a bound video page is resumed, and only while its selectorChecked flag is false.
        if (view != null && !view.selectorChecked) {
            view.getVideoPlayer().resume();
        }
    }
}
