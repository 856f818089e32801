package com.eltetia.library_picture_editor;

import app.params.FilterParams;

/**
 * 滤镜参数变了:重新渲染第 index 页。fromCurrent 为 true 时在该页当前的结果上再做 filterName(如反色),否则从原图做。
 */
public interface FilterPreviewHandler {

    void onFilterChanged(int index, boolean fromCurrent, String filterName, FilterParams params);
}
