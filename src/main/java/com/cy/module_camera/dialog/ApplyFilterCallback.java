/*
 * Runs once the filter's image paths are ready. It queues work on the renderer's task queue in
 * this order: load the saved sample image, apply the filter's parameter tree as JSON, load the
 * frames from the given paths, then signal a zero-size surface change. It then marks the surface
 * ready and asks FilterPreviewLoader to draw and show the preview.
 */
package com.cy.module_camera.dialog;

import com.cy.module_camera.FrameLoader;
import com.cy.module_camera.ImageLoadTask;
import com.cy.module_camera.ParamsChangeTask;
import com.cy.module_camera.SurfaceChangedTask;
import com.cy.router.utils.ThreadUtils;

import java.io.File;

public class ApplyFilterCallback implements ThreadUtils.ResultCallback<String[]> {
    public final FileSavedCallback outer;
    public final File file;

    public ApplyFilterCallback(FileSavedCallback fileSavedCallback, File file) {
        this.outer = fileSavedCallback;
        this.file = file;
    }

    @Override
    public void onResult(String[] lutPaths) {
        outer.filterDataSet.taskQueue.add(new ImageLoadTask(outer.filterDataSet, file.getAbsolutePath()));
        outer.filterDataSet.taskQueue.add(new ParamsChangeTask(outer.filterDataSet, outer.parentHolder.pageOwner.dialog.store.toJson(outer.filterDataHolder)));
        // A null or empty path array queues no frame load, but the image, parameter and surface
        // tasks are still queued and the preview is still drawn.
        if (lutPaths != null && lutPaths.length != 0) {
            outer.filterDataSet.taskQueue.add(new FrameLoader(outer.filterDataSet, lutPaths));
        }
        // The loader keeps this callback so it can reach the renderer, dialog and tab holder
        // through outer.
        FilterPreviewLoader previewLoader = new FilterPreviewLoader(this);
        outer.filterDataSet.taskQueue.add(new SurfaceChangedTask(outer.filterDataSet, 0, 0));
        outer.filterDataSet.surfaceReady = true;
        previewLoader.applyPreview();
    }
}
