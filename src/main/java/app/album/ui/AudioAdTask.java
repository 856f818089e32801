package app.album.ui;

import com.cy.album.AudioPlayerActivity;

import adevent.AdEventListener;

/**
 * Listener for a player-page ad. onHide hands the same activity, holder and position to
 * loadAudioAd, and onDestroy does nothing.
 */
public class AudioAdTask extends AdEventListener {

    public final AudioAdRequest task;

    public AudioAdTask(AudioAdRequest task) {
        super(2);
        this.task = task;
    }

    @Override
    public void onHide() {
        AudioPlayerActivity.loadAudioAd(task.activity, task.viewFinder, task.position);
    }

    @Override
    public void onDestroy() {
        // ignore
    }
}
