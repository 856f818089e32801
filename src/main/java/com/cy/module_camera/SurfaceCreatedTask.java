/*
 * When run, it passes the surface to onSurfaceCreated_p and stores the returned handle in
 * renderer.nativeHandle, which the renderer's later native calls use.
 */
package com.cy.module_camera;

import android.view.Surface;

public class SurfaceCreatedTask implements Runnable {

    public final FrameRenderer renderer;
    public final Surface surface;

    public SurfaceCreatedTask(FrameRenderer renderer, Surface surface) {
        this.renderer = renderer;
        this.surface = surface;
    }

    @Override
    public void run() {
        renderer.nativeHandle = O_g_l_c_m.Holder.instance.onSurfaceCreated_p(surface);
    }

}
