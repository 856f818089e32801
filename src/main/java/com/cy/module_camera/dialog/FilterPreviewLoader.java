/*
 * Asks the renderer for a 100 by 200 frame and shows the returned bitmap in the tab's image view
 * (R.id.iv) through Glide. It then queues a surface-destroyed task on the same renderer.
 */
package com.cy.module_camera.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.cy.module_camera.FrameRenderer;
import com.cy.module_camera.R;
import com.cy.module_camera.SurfaceDestroyedTask;
import com.cy.router.utils.BitmapViewRequest;
import com.cy.router.utils.ImageLoader;

public class FilterPreviewLoader {
    public final ApplyFilterCallback applyHolder;

    public FilterPreviewLoader(ApplyFilterCallback applyCb) {
        this.applyHolder = applyCb;
    }

    public void applyPreview() {
        applyHolder.outer.filterDataSet.drawFrame(100, 200, new FrameRenderer.FrameCallback() {
            @Override
            public void onFrame(Bitmap frame) {
                // Context and view are looked up when the frame arrives, not when the request is
                // made.
                Context ctx = applyHolder.outer.parentHolder.pageOwner.dialog.getContext();
                ImageView imgView = (ImageView) applyHolder.outer.tabHolder.getView(R.id.iv);
                BitmapViewRequest req = new BitmapViewRequest(frame, 0, imgView);
                ImageLoader.requestGlide(ctx, req);
            }
        });
        // Added after the draw request, behind the image, parameter, frame and surface tasks that
        // ApplyFilterCallback queued before calling applyPreview.
        applyHolder.outer.filterDataSet.taskQueue.add(new SurfaceDestroyedTask(applyHolder.outer.filterDataSet));
    }
}
