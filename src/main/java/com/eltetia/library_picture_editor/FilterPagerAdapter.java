/*
 * Builds the pages of the filter preview pager for PictureEditFilterActivity. Each
 * FilterTypeItem's type string picks a page layout. Binding either requests a native ad, or wires
 * the page's sliding menu, cancel button and filter controls to one FilterChangeHandler and then
 * renders a preview on a background executor. All page state lives in the activity: fullBitmaps
 * and nativeAds keyed by page index, and filterCache keyed by filter type. onDestroyItem releases
 * that state when a page leaves the pager, and selecting a page is mirrored into the horizontal
 * filter list.
 */
package com.eltetia.library_picture_editor;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import ads.router.AdDisplayer;
import com.cy.router.base.SlidingMenuVerticalAd;
import com.cy.router.utils.ThreadUtils;
import com.cy.viewpager2adapterniubility.ViewPagerAdapter;
import com.eltetia.library_picture_editor.view.PhotoViewBase;
import app.editor.FilterTypeItem;
import pager.AudioPageViewHolder;
import app.params.FilterParams;

import java.util.concurrent.ConcurrentHashMap;

public class FilterPagerAdapter extends ViewPagerAdapter<FilterTypeItem> {

    /**
     * Owner of the shared maps and menu views that every callback below reads or clears.
     */
    public final PictureEditFilterActivity activity;

    public FilterPagerAdapter(PictureEditFilterActivity activity, ViewPager pager) {
        super(pager);
        this.activity = activity;
    }

    @Override
    public int getLayoutResId(int position, FilterTypeItem item) {
        // The "native" case returns at once. Any type not listed falls to item_pic_edit_no_menu,
        // for example "FILTER_NO", "FILTER_HEIBAI", "FILTER_TONGHUA" and every lowercase colour
        // preset such as "filter_sunrise".
        int layoutId;
        switch (item.getTypeFilter()) {
            case "native":
                return R.layout.layout_ad_native_filter;
            case "FILTER_FUDIAO_HUIBAI":
                layoutId = R.layout.item_pic_edit_filter_fudiao_huibai;
                break;
            case "FILTER_FUDIAO":
                layoutId = R.layout.item_pic_edit_filter_emboss;
                break;
            case "FILTER_WANGKONG":
                layoutId = R.layout.item_pic_edit_filter_wangkong;
                break;
            case "FILTER_MOSAIC":
                layoutId = R.layout.item_pic_edit_filter_pixel;
                break;
            case "FILTER_JINGXIANGMOHU":
                layoutId = R.layout.item_pic_edit_filter_zoom_blur;
                break;
            case "FILTER_GAOSIMOHU":
                layoutId = R.layout.item_pic_edit_filter_gaosi_mohu;
                break;
            case "FILTER_AOTU":
                layoutId = R.layout.item_pic_edit_filter_aotu;
                break;
            case "FILTER_XUANWO":
                layoutId = R.layout.item_pic_edit_filter_xuanwo;
                break;
            case "FILTER_HUAIJIU":
                layoutId = R.layout.item_pic_edit_filter_huaijiu;
                break;
            case "FILTER_SKETCH":
                layoutId = R.layout.item_pic_edit_filter_sketch;
                break;
            case "FILTER_YOUHUA":
                layoutId = R.layout.item_pic_edit_filter_kuwahara;
                break;
            case "FILTER_MOPI":
                layoutId = R.layout.item_pic_edit_filter_bitmap_mopi;
                break;
            case "FILTER_MOPI_GAOJI":
                layoutId = R.layout.item_pic_edit_filter_bilateral;
                break;
            case "FILTER_Glass_Sphere":
                layoutId = R.layout.item_pic_edit_filter_glass_sphere;
                break;
            case "filter_cartoon":
                layoutId = R.layout.item_pic_edit_filter_cartoon;
                break;
            case "FILTER_WANGGE":
                layoutId = R.layout.item_pic_edit_filter_wangge;
                break;
            case "FILTER_GANGBI":
                layoutId = R.layout.item_pic_edit_filter_gangbi;
                break;
            case "filter_labi":
                layoutId = R.layout.item_pic_edit_filter_labi;
                break;
            case "FILTER_EDGE_DETECTION":
                layoutId = R.layout.item_pic_edit_filter_edge;
                break;
            case "FILTER_MOSHUIHUA":
                layoutId = R.layout.item_pic_edit_filter_moshui;
                break;
            default:
                layoutId = R.layout.item_pic_edit_no_menu;
                break;
        }
        return layoutId;
    }

    @Override
    public void onItemClick(AudioPageViewHolder holder, int pageIndex, FilterTypeItem item) {
    }

    @Override
    public void onBindItem(AudioPageViewHolder page, int pageIndex, FilterTypeItem item) {
        // The trailing "native" page holds an ad instead of a preview, so it gets no image view or
        // controls.
        if (item.getTypeFilter().equals("native")) {
            PictureEditFilterActivity.loadNativeAd(activity, page);
        } else {
            final ViewGroup adContainer = page.getView(R.id.layout_ad_banner);
            if (adContainer != null) {
            }
            // The sliding menu and the PhotoViewBase are used without a null check, so every
            // layout returned by getLayoutResId other than the ad layout must contain both views.
            SlidingMenuVerticalAd slidingMenu = page.getView(R.id.SlidingMenuVerticalAd);
            slidingMenu.setOnSwitchListener(activity);
            PhotoViewBase imageView = page.getView(R.id.PhotoViewBase);
            // Page 0 shows the decoded source bitmap as is, with no controls or preview task.
            if (pageIndex == PictureEditFilterActivity.ORIGINAL_POSITION) {
                imageView.setImageBitmap(activity.fullBitmaps.get(pageIndex));
            } else {
                String filterName = item.getTypeFilter();
                ConcurrentHashMap<String, FilterParams> cache = activity.filterCache;
                // One handler is shared by the progress listener, the cancel listener and the
                // controls, so all three update the same image view.
                FilterChangeHandler filterProgressChangeHandler = new FilterChangeHandler(this, imageView);
                FilterProgressListener progressListener = new FilterProgressListener(page, filterName, cache,
                        filterProgressChangeHandler,
                        pageIndex);
                // Only some filter layouts have a cancel button, so it is wired only when present.
                ImageView imageCancel = page.getView(R.id.iv_cancel);
                if (imageCancel != null) {
                    imageCancel.setOnClickListener(new FilterCancelListener(page, cache, filterName, pageIndex,
                            filterProgressChangeHandler));
                }
                // Controls read and write the per-filter params in the shared cache under
                // filterName.
                FilterControls.bindControls(pageIndex, page, progressListener, filterName, cache, filterProgressChangeHandler);
                // The filtered preview is produced off the main thread by FilterPreviewTask for
                // this page index.
                ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(new FilterPreviewTask(this, pageIndex, item, imageView));
            }
        }
    }

    @Override
    public void onItemSelected(AudioPageViewHolder holder, int pageIndex, @NonNull FilterTypeItem filterTypeItem) {
        // Keeps the horizontal menu scrolled to and highlighting the page the user swiped to; both
        // use the same indices.
        activity.filterList.smoothScrollToPosition(pageIndex);
        activity.filterMenu.setSelected(pageIndex);
    }

    @Override
    public void onDestroyItem(int pageIndex, @NonNull FilterTypeItem filterTypeItem) {
        // Page 0's bitmap is never recycled here, since it is the decoded source that the other
        // pages and the save path read.
        Bitmap bitmap = activity.fullBitmaps.get(pageIndex);
        if (pageIndex != PictureEditFilterActivity.ORIGINAL_POSITION && bitmap != null) {
            bitmap.recycle();
            activity.fullBitmaps.remove(pageIndex);
        }
        // Dropping the params means a later bind of this filter finds no stored params in
        // filterCache.
        activity.filterCache.remove(filterTypeItem.getTypeFilter());
        // Ad pages release their native ad when they leave the pager, so nativeAds holds only ads
        // for pages still alive.
        AdDisplayer ad = activity.nativeAds.get(pageIndex);
        if (ad != null) {
            ad.destroy();
            activity.nativeAds.remove(pageIndex);
        }
    }
}
