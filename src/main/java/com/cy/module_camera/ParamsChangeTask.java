/*
 * Forwards a parameter string to the native changeParams_p call for a renderer's handle when run.
 */
package com.cy.module_camera;

public class ParamsChangeTask implements Runnable {
    public final FrameRenderer texture;
    public final String params;

    public ParamsChangeTask(FrameRenderer texture, String params) {
        this.texture = texture;
        this.params = params;
    }

    @Override
    public void run() {
        O_g_l_c_m.Holder.instance.changeParams_p(texture.nativeHandle, params);
    }
}
