/*
 * Receives the saved sample image file and starts loading the filter item's images. Together with
 * the file, it passes an ApplyFilterCallback that renders the sample with this filter once the
 * images arrive. Its public fields bundle the adapter, filter item, renderer, parameter tree and
 * tab holder that ApplyFilterCallback and FilterPreviewLoader read through outer.
 */
package com.cy.module_camera.dialog;

import androidx.annotation.NonNull;

import com.cy.module_camera.FrameRenderer;
import com.cy.router.utils.ImageLoader;
import com.cy.tablayoutniubility.TabViewHolder;

import java.io.File;

import app.editor.MaterialListResult.MaterialItem;
import app.editor.ParamTree;

public class FileSavedCallback implements ImageLoader.FileCallback {
    public final FilterMenuPageAdapter parentHolder;
    public final MaterialItem filterSet;
    public final FrameRenderer filterDataSet;
    public final ParamTree filterDataHolder;
    public final TabViewHolder tabHolder;

    public FileSavedCallback(FilterMenuPageAdapter parent, MaterialItem filterSet, FrameRenderer renderer, ParamTree filterHolder, TabViewHolder tabHolder_) {
        this.parentHolder = parent;
        this.filterSet = filterSet;
        this.filterDataSet = renderer;
        this.filterDataHolder = filterHolder;
        this.tabHolder = tabHolder_;
    }

    @Override
    public void onFile(@NonNull File image) {
        // The file is captured here, so each saved image gets its own ApplyFilterCallback.
        parentHolder.loadFilterImages(filterSet, new ApplyFilterCallback(this, image));
    }
}
