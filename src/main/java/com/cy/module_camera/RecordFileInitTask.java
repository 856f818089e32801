/*
 * Acts as a model listener: when prepareRecordFiles is called, it schedules work on the camera's
 * GL thread. That work checks whether the meta and face models are ready, and only when both are
 * ready does it pass two stored preference values to the native createF and create_f_p calls for
 * the camera's handle.
 */
package com.cy.module_camera;

import android.content.Context;

import com.cy.router.utils.PrefsManager;

public class RecordFileInitTask implements O_g_l_c_m.ModelListener {
    public final GLSurfaceViewCamera camera;

    public RecordFileInitTask(GLSurfaceViewCamera camera) {
        this.camera = camera;
    }

    @Override
    public void prepareRecordFiles() {
        camera.runOnGlThread(new Runnable() {
            @Override
            public void run() {
                O_g_l_c_m nativeCamera = O_g_l_c_m.Holder.instance;
                Context mContext = camera.getContext();
                // The handle and context are read inside the GL task, so they reflect the camera's
                // state when the task runs.
                long handle = camera.nativeHandle;
                boolean isMetaReady = nativeCamera.isMetaModelReady(mContext);
                if (isMetaReady) {
                    boolean isFaceReady = nativeCamera.isFaceModelReady(mContext);
                    if (isFaceReady) {
                        // getInstance is called before each read of the static PrefsManager.prefs
                        // field; a missing key yields the given default.
                        PrefsManager.getInstance(mContext);
                        nativeCamera.createF(handle, new String[]{PrefsManager.prefs.getString("key_f_d", "")}, true);
                    }
                    if (isFaceReady) {
                        PrefsManager.getInstance(mContext);
                        nativeCamera.create_f_p(handle, new String[]{PrefsManager.prefs.getString("key_f_m_d", "")}, true);
                    }
                }
            }
        });
    }

}
