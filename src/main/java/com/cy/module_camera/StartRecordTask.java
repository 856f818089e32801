/*
 * When run, calls the native startR with the camera view's handle, the recording surface and the
 * rotation; the surface and rotation are fixed at construction, and the handle is read at run
 * time.
 */
package com.cy.module_camera;

import android.view.Surface;

public class StartRecordTask implements Runnable {
    // 录制用 Surface
    public final Surface surface;
    public final GLSurfaceViewCamera camera;
    public final int rotation;

    /**
     * 构造方法：传入任务依赖
     *
     * @param camera  相机视图
     * @param surface 录制用Surface
     */
    public StartRecordTask(GLSurfaceViewCamera camera, Surface surface, int rotation) {
        this.camera = camera;
        this.surface = surface;
        this.rotation = rotation;
    }

    @Override
    public void run() {
        O_g_l_c_m instance = O_g_l_c_m.Holder.instance;
        instance.startR(camera.nativeHandle, surface, rotation);
    }
}
