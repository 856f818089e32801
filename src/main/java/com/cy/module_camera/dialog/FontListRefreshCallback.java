/*
 * Appends a loaded font page to the first adapter in the loader's adapterHolder once the shimmer
 * calls onDone. FontListLoader2 uses it only for non-refresh loads, so no default row or
 * reselection happens here.
 */
package com.cy.module_camera.dialog;

import com.cy.rvadapterniubility.adapter.SimpleAdapter;

import app.editor.FontList;
import com.cy.router.view.ShimmerLayoutSimple;

import java.util.List;

/**
 * 列表刷新任务
 */
public class FontListRefreshCallback implements ShimmerLayoutSimple.FinishCallback {
    public final FontListLoader2 loader;
    public final FontList fontList;

    public FontListRefreshCallback(FontListLoader2 loader, FontList fontList) {
        this.loader = loader;
        this.fontList = fontList;
    }

    @Override
    public void onDone() {
        SimpleAdapter simpleAdapter = (SimpleAdapter) loader.adapterHolder.getAdapter(0);
        simpleAdapter.addAll((List) fontList.data);
    }
}
