/*
 * Implements FilterPreviewHandler by queueing a FilterPreviewTask on the shared ThreadUtils
 * executor, rendering into the one image view this handler holds.
 */
package com.eltetia.library_picture_editor;

import com.cy.router.utils.ThreadUtils;
import com.eltetia.library_picture_editor.view.PhotoViewBase;

import app.params.FilterParams;

/**
 * 一个滤镜页的重新渲染:在线程池上按新参数渲染,结果显示在该页的图片上。
 */
public class FilterChangeHandler implements FilterPreviewHandler {

    public final FilterPagerAdapter adapter;
    public final PhotoViewBase imageView;

    public FilterChangeHandler(FilterPagerAdapter adapter, PhotoViewBase imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onFilterChanged(int index, boolean fromCurrent, String filterName, FilterParams params) {
        // Each call queues its own task; quick successive changes are not merged.
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(new FilterPreviewTask(adapter, index, filterName, params, fromCurrent, imageView));
    }
}
