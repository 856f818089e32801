package app.album.ui;

import com.cy.album.AudioPlayerActivity;

import adevent.AdEventListener;

/**
 * Listener for a player-page ad. execute hands the same activity, holder and position to
 * loadAudioAd, and cleanup does nothing.
 */
public class AudioAdTask extends AdEventListener {

    public final AudioAdRequest task;

    public AudioAdTask(AudioAdRequest task) {
        super(2);
        this.task = task;
    }

    @Override
    public void execute() {
        AudioPlayerActivity.loadAudioAd(task.activity, task.viewFinder, task.position);
    }

    @Override
    public void cleanup() {
        // ignore
    }
}
