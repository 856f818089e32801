/*
 * It runs on the main thread once GifWorker posts it after recording ends. It builds a DialogTaked
 * whose share action goes through GifSaveCallback, sizes the rounded frame by ratio, loads a
 * preview from the recorded video path and shows the dialog.
 */
package com.cy.module_camera;

import com.cy.androidview.roundview.FrameLayoutRound;
import com.cy.module_camera.dialog.DialogTaked;
import com.cy.router.utils.ImageLoader;

public class GifDialogShower implements Runnable {


    public final GifWorker worker;
    public final String savePath;
    public final float ratio;

    public GifDialogShower(GifWorker worker, String savePath, float ratio) {
        this.worker = worker;
        this.savePath = savePath;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        // The dialog is stored on the holder, where RecordCallback later reads it to set progress,
        // the share view and the GIF view.
        worker.task.holder.takenDialog = new DialogTaked(worker.task.holder.activity, new GifSaveCallback(this));
        FrameLayoutRound frameLayout = worker.task.holder.takenDialog.frameLayout;
        float r = ratio;
        // The ratio is height over width, computed by GifWorker; requestLayout makes the frame
        // measure again with it.
        frameLayout.getRectangleRatio().ratio = r;
        frameLayout.requestLayout();
        ImageLoader.loadInto(worker.task.holder.activity,worker.task.holder.videoPath, 0, worker.task.holder.takenDialog.previewImage);
        worker.task.holder.takenDialog.show();
    }
}
