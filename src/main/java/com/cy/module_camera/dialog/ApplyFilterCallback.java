package com.cy.module_camera.dialog;

import com.cy.module_camera.LoadImageTask;
import com.cy.module_camera.ResizeTask;
import com.cy.module_camera.SetLutTask;
import com.cy.module_camera.SetParamsTask;
import com.cy.router.utils.TaskUtils;

import java.io.File;

public class ApplyFilterCallback implements TaskUtils.ResultCallback<String[]> {
    public final FileSavedCallback outer;
    public final File file;

    public ApplyFilterCallback(FileSavedCallback fileSavedCallback, File file) {
        this.outer = fileSavedCallback;
        this.file = file;
    }

    @Override
    public void onResult(String[] lutPaths) {
        // Queue order is: load image, set params, optional LUT, resize. The preview capture is
        // requested only after this batch is queued.
        outer.filterDataSet.pendingTasks.add(new LoadImageTask(outer.filterDataSet, file.getAbsolutePath()));
        outer.filterDataSet.pendingTasks.add(new SetParamsTask(outer.filterDataSet, outer.parentHolder.pageOwner.dialog.store.toJson(outer.filterDataHolder)));
        // The LUT task is added only when at least one path came back. With null or empty paths it
        // is skipped.
        if (lutPaths != null && lutPaths.length != 0) {
            outer.filterDataSet.pendingTasks.add(new SetLutTask(outer.filterDataSet, lutPaths));
        }
        FilterPreviewLoader previewLoader = new FilterPreviewLoader(this);
        outer.filterDataSet.pendingTasks.add(new ResizeTask(outer.filterDataSet, 0, 0));
        // The flag is set only once the whole batch is queued.
        outer.filterDataSet.hasPendingTasks = true;
        previewLoader.applyPreview();
    }
}
