/*
 * Passes a parameter string to the native changeParams call for the camera view's handle, which is
 * read when the task runs rather than when it is built.
 */
package com.cy.module_camera;

public class ParamsUpdateTask implements Runnable {
    public final String params;
    public final GLSurfaceViewCamera camera;

    public ParamsUpdateTask(GLSurfaceViewCamera camera, String params) {
        this.camera = camera;
        this.params = params;
    }

    @Override
    public void run() {
        O_g_l_c_m instance = O_g_l_c_m.Holder.instance;
        instance.changeParams(camera.nativeHandle, params);
    }
}
