/*
 * Waits 1.5 seconds and then calls Camera2Holder.triggerFocus on the stored holder; an interrupt
 * during the wait cancels that call.
 */
package com.cy.module_camera;

public class DelayedCameraTask implements Runnable {

    public final Camera2Holder holder;

    public DelayedCameraTask(Camera2Holder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            return;
        }
        Camera2Holder.triggerFocus(holder);
    }
}
