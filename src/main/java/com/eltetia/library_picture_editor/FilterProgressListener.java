/*
 * Slider listener for one filter page. While dragging, it calls FilterControls.applyProgress with
 * false and requests no render. On release, it calls applyProgress with true and then hands the
 * cached params to the handler, so only the final value triggers a render.
 */
package com.eltetia.library_picture_editor;

import com.cy.seekbarniubility.SeekBarSimple;

import java.util.concurrent.ConcurrentHashMap;

import app.params.FilterParams;
import pager.AudioPageViewHolder;

/**
 * 一个滤镜页的调节杆监听:拖动时只更新数字,松手时写入参数并重新渲染。
 */
public class FilterProgressListener implements SeekBarSimple.OnSeekBarChangeListener {

    public final AudioPageViewHolder page;
    public final String filterName;
    public final ConcurrentHashMap<String, FilterParams> cache;
    public final FilterChangeHandler handler;
    public final int pageIndex;

    public FilterProgressListener(AudioPageViewHolder page, String filterName, ConcurrentHashMap<String, FilterParams> cache,
                                  FilterChangeHandler handler, int pageIndex) {
        this.page = page;
        this.filterName = filterName;
        this.cache = cache;
        this.handler = handler;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onProgressChanged(SeekBarSimple seekBar, int progress) {
        // Called on every move, so no render is queued from here.
        FilterControls.applyProgress(page, seekBar, progress, filterName, cache, false);
    }

    @Override
    public void onStartTrackingTouch(SeekBarSimple seekBar, int progress) {
    }

    @Override
    public void onStopTrackingTouch(SeekBarSimple seekBar, int progress) {
        FilterControls.applyProgress(page, seekBar, progress, filterName, cache, true);
        // The cache is read after applyProgress, so the render uses what the release just stored.
        // fromCurrent false renders from the original.
        handler.onFilterChanged(pageIndex, false, filterName, cache.get(filterName));
    }
}
