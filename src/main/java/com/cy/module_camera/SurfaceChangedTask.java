/*
 * When run, it passes a new surface width and height, with the renderer's nativeHandle, to
 * onSurfaceChanged_p. It does not update the renderer's width, height or surfaceReady fields.
 */
package com.cy.module_camera;

public class SurfaceChangedTask implements Runnable {

    public final FrameRenderer renderer;
    public final int width;
    public final int height;

    public SurfaceChangedTask(FrameRenderer renderer, int width, int height) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        O_g_l_c_m.Holder.instance.onSurfaceChanged_p(renderer.nativeHandle, width, height);
    }
}
