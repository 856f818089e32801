/*
 * Runs on a worker thread because it sleeps. After 1 s it posts action to the main thread. After
 * another 600 ms it either restores screen brightness (-1) for the front camera or triggers focus
 * for the back camera. An interrupt during either sleep skips every post not yet made.
 */
package com.cy.module_camera;

import com.cy.router.utils.ThreadUtils;

public class DelayedPostTask implements Runnable {
    public final Camera2Holder holder;
    public final Runnable action;

    public DelayedPostTask(Camera2Holder holder, Runnable action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
            ThreadUtils.mainHandler.post(action);
            Thread.sleep(600);
            ThreadUtils.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (DelayedPostTask.this.holder.isFrontCamera()) {
                        DelayedPostTask.this.holder.setScreenBrightness(-1);
                    } else {
                        Camera2Holder.triggerFocus(DelayedPostTask.this.holder);
                    }
                }
            });
        } catch (InterruptedException ignored) {
        }
    }
}
