/*
 * Reset action for one filter page: it drops the filter's cached params, rebinds the page's
 * controls with no params, and asks the handler to render that page again.
 */
package com.eltetia.library_picture_editor;

import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

import app.params.FilterParams;
import pager.AudioPageViewHolder;

/**
 * 重置按钮:丢掉这个滤镜的参数,调节杆回到默认值,按默认参数重新渲染。
 */
public class FilterCancelListener implements View.OnClickListener {

    public final AudioPageViewHolder page;
    public final ConcurrentHashMap<String, FilterParams> cache;
    public final String filterName;
    public final int pageIndex;
    public final FilterChangeHandler handler;

    public FilterCancelListener(AudioPageViewHolder page, ConcurrentHashMap<String, FilterParams> cache, String filterName,
                                int pageIndex, FilterChangeHandler handler) {
        this.page = page;
        this.cache = cache;
        this.filterName = filterName;
        this.pageIndex = pageIndex;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        cache.remove(filterName);
        FilterControls.bindControls(pageIndex, page, null, filterName, cache, handler);
        // This runs after the remove and the rebind, so cache.get returns whatever bindControls
        // stored, or null. fromCurrent is false, so rendering starts from the original image.
        handler.onFilterChanged(pageIndex, false, filterName, cache.get(filterName));
    }
}
