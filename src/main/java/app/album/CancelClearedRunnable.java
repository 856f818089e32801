/*
 * When run, posts a KEY_EVENT_CANCEL_CLEARED BusEvent with value 0 on the default EventBus; the
 * constructor argument is ignored.
 */
package app.album;

import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

public class CancelClearedRunnable implements Runnable {
    public CancelClearedRunnable(CancelSource scanner) {
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new BusEvent<>("KEY_EVENT_CANCEL_CLEARED", 0));
    }
}
