/*
 * Ad listener used by the fallback player-page request. It passes 2 to its base and ignores both
 * hide and destroy, so no reload follows.
 */
package app.album.ui;

import adevent.AdEventListener;

public class AudioAdEmptyTask extends AdEventListener {

    public AudioAdEmptyTask(AudioAdRequestFallback request) {
        super(2);
    }

    @Override
    public void onHide() {
        // ignore
    }

    @Override
    public void onDestroy() {
        // ignore
    }
}
