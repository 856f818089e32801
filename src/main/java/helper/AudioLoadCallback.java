/*
 * Receives a loaded list of audio files, ends the picker's pull-to-refresh and then replaces the
 * audio adapter's rows with that list.
 */
package helper;

import com.cy.androidalbumniubility.selector.SelectorAudioFragment;

import java.util.List;

import app.album.ListCallback;
import model.AudioItem;

/**
 * Fills the picker's audio list with a folder's audio files.
 */
public class AudioLoadCallback implements ListCallback<AudioItem> {
    public final SelectorAudioFragment fragment;

    public AudioLoadCallback(SelectorAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<AudioItem> list) {
        // Refresh is finished first and unconditionally, so the spinner stops whatever the list
        // holds.
        fragment.recyclerView.finishRefresh();
        fragment.audioAdapter.setList(list);
    }
}
