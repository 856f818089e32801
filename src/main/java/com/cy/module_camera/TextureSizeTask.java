/*
 * Sends the camera view's current texture width and height, plus a mirror flag, to the native
 * layer; the sizes are read when the task runs.
 */
package com.cy.module_camera;

public class TextureSizeTask implements Runnable {
    public final GLSurfaceViewCamera camera;
    public final boolean mirror;

    public TextureSizeTask(GLSurfaceViewCamera camera, boolean mirror) {
        this.camera = camera;
        this.mirror = mirror;
    }

    @Override
    public void run() {
        O_g_l_c_m instance = O_g_l_c_m.Holder.instance;
        instance.onTextureSizeChanged(camera.nativeHandle, camera.textureWidth, camera.textureHeight, mirror);
    }
}
