/*
 * Runs the filter editor screen: a ViewPager of filter previews driven by FilterPagerAdapter and a
 * horizontal single-select menu of the same FilterTypeItems, kept in step both ways. onCreate
 * builds the views, then decodes the picture at INTENT_KEY_PIC_PATH on a background executor into
 * index 0 of fullBitmaps and thumbnails. Only after that does it fill the menu and the pager, with
 * an extra "native" ad page at the end of the pager. The check button saves the current page's
 * bitmap to the gallery or the cache directory and posts the path on EventBus under
 * KEY_EDIT_FILTER. The bitmap, params and ad maps are shared with the adapter and task classes and
 * released in onDestroy.
 */
package com.eltetia.library_picture_editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ads.router.AdDisplayer;
import ads.router.AdManager;
import com.cy.router.base.BaseActivity;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.BitmapUtils;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.MediaUtils;
import com.cy.router.utils.ScreenUtils;
import com.cy.router.utils.ThreadUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.HorizontalRecyclerView;
import com.cy.rvadapterniubility.recyclerview.LinearItemDecoration;
import com.cy.viewpager2adapterniubility.ViewPagerAdapter;
import app.editor.FilterTypeItem;
import event.BusEvent;
import org.greenrobot.eventbus.EventBus;
import pager.AudioPageViewHolder;
import app.params.FilterParams;
import permission.PermissionDeniedHandler;
import permission.PermissionUtils;
import recycler.ConcatAdapterHolder;
import recycler.SingleSelectAdapter;
import bar.BarHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PictureEditFilterActivity extends BaseActivity  {

    // 原图路径
    private static final String INTENT_KEY_PIC_PATH = "INTENT_KEY_PIC_PATH";
    // 传递编辑后的图片
    private static final String KEY_EDIT_FILTER = "KEY_EDIT_FILTER";
    /**
     * Index of the unfiltered page; it matches the first menu item "FILTER_NO" and key 0 of
     * fullBitmaps and thumbnails.
     */
    public static final int ORIGINAL_POSITION = 0;

    public AdDisplayer nativeAd;
    public SingleSelectAdapter<FilterTypeItem> filterMenu;
    public ViewPagerAdapter<FilterTypeItem> pagerAdapter;
    public HorizontalRecyclerView filterList;
    public ViewPager pager;
    // <pageIndex, fullBitmap>
    public ConcurrentHashMap<Integer, Bitmap> fullBitmaps;
    // <pageIndex, thumbnails>
    public ConcurrentHashMap<Integer, Bitmap> thumbnails;
    /**
     * Page index to ad; entries are destroyed and removed by FilterPagerAdapter.onDestroyItem or
     * in onDestroy.
     */
    public Map<Integer, AdDisplayer> nativeAds;
    // <filterType, filterParams>
    public ConcurrentHashMap<String, FilterParams> filterCache;
    /**
     * Wraps the menu adapter in a concat adapter, which is what the horizontal list is given.
     */
    public ConcatAdapterHolder<SimpleAdapter> adapterManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarHelper.Holder.INSTANCE.setStatusBarColor(this, Color.BLACK);
        BarHelper.Holder.INSTANCE.setNavigationBarColor(this, Color.BLACK);
        setContentView(R.layout.activity_picture_edit_filter);
        // 1.init menu
        adapterManager = new ConcatAdapterHolder<>();
        // The maps are created before the pager adapter is attached, because its bind and destroy
        // callbacks read them.
        nativeAds = new HashMap<>();
        fullBitmaps = new ConcurrentHashMap<>();
        thumbnails = new ConcurrentHashMap<>();
        filterCache = new ConcurrentHashMap<>();
        pager = findViewById(R.id.ViewPager);
        filterList = findViewById(R.id.hrv);
        // 2.init pager
        pagerAdapter = new FilterPagerAdapter(this, pager);
        pager.setAdapter(pagerAdapter);
        // 3.init recycler view
        LinearItemDecoration itemDecoration = new LinearItemDecoration();
        // Puts 4dp of spacing between menu items.
        itemDecoration.spacing = ScreenUtils.dpToPx(this, 4F);
        filterList.addItemDecoration(itemDecoration);
        // 4.init adapter
        filterMenu = new SingleSelectAdapter<FilterTypeItem>() {
            @Override
            public int getItemViewType(int position, FilterTypeItem filterTypeItem) {
                return R.layout.item_hrv_pic_filter_menu;
            }

            @Override
            public void convert(BaseViewHolder holder, int position, FilterTypeItem item, boolean isSelected) {
                // Only the selected item shows its highlight background, so single selection stays
                // visible after rebinding.
                if (isSelected) {
                    holder.setVisible(R.id.view_bg);
                } else {
                    holder.setGone(R.id.view_bg);
                }
                // item.getId() is a string resource id, so the label is resolved per bind.
                holder.setText(R.id.tv, PictureEditFilterActivity.this.getResources().getString(item.getId()));
                // 设置缩略图
                ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(new FilterThumbnailTask(PictureEditFilterActivity.this, position, item, holder));
            }

            @Override
            public void onRebind(BaseViewHolder holder, int position, FilterTypeItem item) {
                // Pager and menu share indices because the pager items are copied from this list,
                // so the same position selects the matching preview page.
                pager.setCurrentItem(position);
            }
        };
        adapterManager.concatAdapter.addAdapter(filterMenu.adapter);
        filterList.setAdapter(adapterManager.concatAdapter);

        // 处理保存事件
        findViewById(R.id.iv_check).setOnClickListener(v -> {
            // On the original page there is nothing to save, so the screen closes without writing
            // a file or posting an event.
            if (pager.getCurrentItem() == ORIGINAL_POSITION) {
                finish();
                return;
            }
            // The current page's bitmap is read from fullBitmaps by pager index. It can be absent
            // before its preview exists or after it was recycled, which the next check reports as
            // a failure.
            final Bitmap bitmap = fullBitmaps.get(pager.getCurrentItem());
            if (bitmap == null || bitmap.isRecycled()) {
                showToast(getResources().getString(R.string.edit_failed));
                return;
            }
            // The dialog is shown once the gallery save is granted, and dismissed only on the two
            // paths that finish the screen after a save attempt.
            // When KEY_SAVE is true, the result goes to the gallery behind a storage permission.
            // Otherwise it is written as a file in the cache directory.
            if (getIntent().getBooleanExtra("KEY_SAVE", false)) {
                PermissionUtils.requestStorageManagerPermission(this,
                        new PermissionDeniedHandler(PictureEditFilterActivity.this) {
                            @Override
                            public void onGranted() {
                                getLoadingDialog().show();
                                // The ".png" suffix is added only for the glass sphere filter. For
                                // example, a source path "/p/a.jpg" becomes "/p/a.jpg.png" before
                                // MediaUtils.withPrefix is applied.
                                String filePathName = MediaUtils.withPrefix(getIntent().getStringExtra(INTENT_KEY_PIC_PATH)
                                        + (pagerAdapter.items.get(pager.getCurrentItem()).getTypeFilter().equals("FILTER_Glass_Sphere") ? ".png" : ""));
                                // Saves at quality 90; the outcome decides the toast and whether
                                // the path is posted.
                                boolean saveSuccess = MediaUtils.saveBitmapToGallery(PictureEditFilterActivity.this, bitmap, 90, filePathName);
                                if (saveSuccess) {
                                    showToast(getResources().getString(R.string.saved_successfully));
                                    // Subscribers receive the saved path under KEY_EDIT_FILTER
                                    // only when the save succeeded.
                                    EventBus.getDefault().post(new BusEvent<>(KEY_EDIT_FILTER, filePathName));
                                } else {
                                    showToast(getResources().getString(R.string.saved_failed));
                                }
                                getLoadingDialog().dismiss();
                                finish();
                            }
                        });
            } else {
                // The file goes in the app cache directory under the name FileUtils.getFileName
                // gives for the source path plus the optional ".png" suffix. For "/p/a.jpg" on the
                // glass sphere filter that name comes from "/p/a.jpg.png".
                String filePathName = getCacheDir() + "/"
                        + FileUtils.getFileName(getIntent().getStringExtra(INTENT_KEY_PIC_PATH)
                        + (pagerAdapter.items.get(pager.getCurrentItem()).getTypeFilter().equals("FILTER_Glass_Sphere") ? ".png" : ""));
                // The target file is created first, then written at quality 90.
                boolean saveSuccess = BitmapUtils.saveBitmap(bitmap, FileUtils.createFile(filePathName), 90);
                if (saveSuccess) {
                    showToast(getResources().getString(R.string.edit_successfully));
                    EventBus.getDefault().post(new BusEvent<>(KEY_EDIT_FILTER, filePathName));
                } else {
                    showToast(getResources().getString(R.string.edit_failed));
                }
                getLoadingDialog().dismiss();
                finish();
            }
        });
        // Decoding the source runs in doInBackground. Menu and pager items are added only in
        // onPostExecute, so no page is bound before fullBitmaps holds index 0.
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(new ThreadUtils.BackgroundTask() {
            @Override
            public Object doInBackground() {
                // The full image is capped at 5,000,000 pixels; the thumbnail is decoded scaled to
                // 400 by 400.
                fullBitmaps.put(0, BitmapUtils.decodeWithMaxPixels(getIntent().getStringExtra(INTENT_KEY_PIC_PATH), 5000000));
                thumbnails.put(0, BitmapUtils.decodeScaled(getIntent().getStringExtra(INTENT_KEY_PIC_PATH), 400, 400));
                return null;
            }

            @Override
            public void onPostExecute(Object result) {
                // The order of these adds fixes every page index. "FILTER_NO" must stay first so
                // that it lands on ORIGINAL_POSITION 0.
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_origin, "FILTER_NO"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_mopi, "FILTER_MOPI"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_mopi_gaoji, "FILTER_MOPI_GAOJI"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_cartoon, "filter_cartoon"));

                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_glass_sphere, "FILTER_Glass_Sphere"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_sketch, "FILTER_SKETCH"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_gangbi, "FILTER_GANGBI"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_labi, "filter_labi"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_edge_detect, "FILTER_EDGE_DETECTION"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_moshui, "FILTER_MOSHUIHUA"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_heibai, "FILTER_HEIBAI"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_fudiao_huibai, "FILTER_FUDIAO_HUIBAI"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_emboss, "FILTER_FUDIAO"));

                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_kuwahara, "FILTER_YOUHUA"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_wangge, "FILTER_WANGGE"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_wangkong, "FILTER_WANGKONG"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_mosaic, "FILTER_MOSAIC"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_jingxiangmohu, "FILTER_JINGXIANGMOHU"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_gaosimohu, "FILTER_GAOSIMOHU"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_aotu, "FILTER_AOTU"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_xuanwo, "FILTER_XUANWO"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_huaijiu, "FILTER_HUAIJIU"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_tonghua, "FILTER_TONGHUA"));

                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_sunrise, "filter_sunrise"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_sunset, "filter_sunset"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_sweet, "filter_sweet"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_fugu, "filter_fugu"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_pingjing, "filter_pingjing"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_natie, "filter_natie"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_wenrou, "filter_wenrou"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_bingleng, "filter_bingleng"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_zumulv, "filter_zumulv"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_changqing, "filter_changqing"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_wennuan, "filter_wennuan"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_yinghua, "filter_yinghua"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_langman, "filter_langman"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_baimao, "filter_baimao"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_heimao, "filter_heimao"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_jiankang, "filter_jiankang"));

                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_walden, "filter_Walden"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_valencia, "filter_Valencia"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_toastero, "filter_Toaster"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_sutro, "filter_Sutro"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_sierra, "filter_Sierra"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_pixar, "filter_Pixar"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_nashville, "filter_Nashville"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_1977, "filter_1977"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_kevin, "filter_Kevin"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_inkwell, "filter_Inkwell"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_hudson, "filter_Hudson"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_hefe, "filter_Hefe"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_freud, "filter_Freud"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_Earlybird, "filter_EarlyBird"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_brooklyn, "filter_Brooklyn"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_brannan, "filter_Brannan"));
                filterMenu.adapter.list.add(new FilterTypeItem(com.eltetia.library_opengl_opencv.R.string.pic_edit_filter_amaro, "filter_Amaro"));
                // The menu is refreshed after all items are added, not once per add.
                filterMenu.adapter.notifyDataSetChanged();
                // The pager gets the same items in the same order, so menu position n and page n
                // are the same filter. Items 0 to 55 are filters, since 56 are added above.
                pagerAdapter.items.addAll(filterMenu.adapter.list);
                // The ad page is appended after the filters (index 56 here) and has no menu entry;
                // its title id is 0.
                pagerAdapter.items.add(new FilterTypeItem(0, "native"));
                pagerAdapter.notifyDataSetChanged();
                // An optional "key_filter" extra preselects a filter by its type string. The loop
                // does not break, so with duplicate types the last match wins, and with no match
                // or no extra the pager stays on page 0.
                String nowFilter = getIntent().getStringExtra("key_filter");
                for (int position = 0; position < filterMenu.adapter.list.size(); position++) {
                    if (nowFilter != null && nowFilter.equals(filterMenu.adapter.list.get(position).getTypeFilter())) {
                        // The jump is not animated (false), so intermediate pages are not scrolled
                        // through.
                        pager.setCurrentItem(position, false);
                        filterMenu.setSelected(position);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Menu and pager contents are cleared before the bitmaps they show are recycled.
        filterMenu.adapter.clear();
        pagerAdapter.reset();

        // Every stored bitmap is recycled, including the original at index 0, which onDestroyItem
        // always keeps.
        Iterator iterator = fullBitmaps.keySet().iterator();
        while (iterator.hasNext()) {
            fullBitmaps.get(iterator.next()).recycle();
        }
        fullBitmaps.clear();

        iterator = thumbnails.keySet().iterator();
        while (iterator.hasNext()) {
            thumbnails.get(iterator.next()).recycle();
        }
        thumbnails.clear();

        filterCache.clear();

        // Any ads still held for live pages are destroyed here, since their pages never reached
        // onDestroyItem.
        iterator = nativeAds.keySet().iterator();
        while (iterator.hasNext()) {
            nativeAds.get(iterator.next()).destroy();
        }
        nativeAds.clear();
    }

    /**
     * Requests an ad tagged "native" for an ad page, with offsets of 360dp and 300dp converted to
     * pixels. AdLoadCallback receives the activity and the page holder to show the result in.
     */
    public static void loadNativeAd(PictureEditFilterActivity activity, AudioPageViewHolder holder) {
        RequestOptions options = new RequestOptions();
        options.tag = "native";
        options.offsetX = ScreenUtils.dpToPx(activity, 360F);
        options.offsetY = ScreenUtils.dpToPx(activity, 300F);
        AdManager.Holder.INSTANCE
                .requestAd(activity, options, new AdLoadCallback(activity, activity, holder));
    }
}
