/*
 * It stops the renderer loop, drops queued jobs, resets the readiness and size flags, then calls
 * onSurfaceDestroyed_p with the handle, which is left unchanged.
 */
package com.cy.module_camera;

public class SurfaceDestroyedTask implements Runnable {



    public final FrameRenderer renderer;

    public SurfaceDestroyedTask(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.stopped = true;
        renderer.taskQueue.clear();
        renderer.surfaceReady = false;
        renderer.smallSize = false;
        renderer.customSize = false;
        O_g_l_c_m.Holder.instance.onSurfaceDestroyed_p(renderer.nativeHandle);
    }
}
