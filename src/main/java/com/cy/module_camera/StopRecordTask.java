/*
 * When run, calls the native stopR with the camera view's handle, the counterpart of
 * StartRecordTask's startR.
 */
package com.cy.module_camera;

public class StopRecordTask implements Runnable {
    public final GLSurfaceViewCamera camera;

    public StopRecordTask(GLSurfaceViewCamera camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        O_g_l_c_m instance = O_g_l_c_m.Holder.instance;
        instance.stopR(camera.nativeHandle);
    }
}
