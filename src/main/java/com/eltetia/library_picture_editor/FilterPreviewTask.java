/*
 * Renders one filter page. In the background it picks a source bitmap, applies the filter and
 * stores the result in fullBitmaps under the page index. On the main thread it shows the result
 * and recycles the bitmap that result replaced. The replaced bitmap is held in a field between the
 * two steps, so it is freed only after the view has switched away from it.
 */
package com.eltetia.library_picture_editor;

import android.graphics.Bitmap;

import com.cy.router.utils.ThreadUtils;
import com.eltetia.library_picture_editor.view.PhotoViewBase;

import app.editor.FilterTypeItem;
import app.filter.FilterUtils;
import app.params.FilterParams;

/**
 * 渲染一页的大图:原图(或该页当前结果)经 FilterUtils.applyFilter,存为 fullBitmaps[pageIndex] 并显示。
 */
public class FilterPreviewTask extends ThreadUtils.BackgroundTask<Bitmap> {

    public final FilterPagerAdapter adapter;
    public final int pageIndex;
    public final String filterName;
    public final FilterParams params;
    public final boolean fromCurrent;
    public final PhotoViewBase imageView;
    private Bitmap replaced;

    public FilterPreviewTask(FilterPagerAdapter adapter, int pageIndex, FilterTypeItem item, PhotoViewBase imageView) {
        // Params come from the activity's filterCache for the item's filter type, and rendering
        // starts from the original.
        this(adapter, pageIndex, item.getTypeFilter(), adapter.activity.filterCache.get(item.getTypeFilter()), false, imageView);
    }

    public FilterPreviewTask(FilterPagerAdapter adapter, int pageIndex, String filterName, FilterParams params,
                             boolean fromCurrent, PhotoViewBase imageView) {
        this.adapter = adapter;
        this.pageIndex = pageIndex;
        this.filterName = filterName;
        this.params = params;
        this.fromCurrent = fromCurrent;
        this.imageView = imageView;
    }

    @Override
    public Bitmap doInBackground() {
        PictureEditFilterActivity activity = adapter.activity;
        Bitmap old = activity.fullBitmaps.get(pageIndex);
        // With fromCurrent, the page's current result is filtered again, for example inverting on
        // top of it. With no result yet, or with fromCurrent false, the original at
        // ORIGINAL_POSITION is used.
        Bitmap source = fromCurrent && old != null ? old : activity.fullBitmaps.get(PictureEditFilterActivity.ORIGINAL_POSITION);
        if (source == null) return null;
        Bitmap result = FilterUtils.applyFilter(activity, source, filterName, params);
        activity.fullBitmaps.put(pageIndex, result);
        // 换下来的旧结果不再显示,原图和仍在用的结果留着
        if (old != null && old != result && old != source) replaced = old;
        return result;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // A null result means there was no source, so the view is left unchanged.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            if (replaced != null) replaced.recycle();
        }
        replaced = null;
    }
}
