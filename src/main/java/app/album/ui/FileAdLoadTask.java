/*
 * Reacts to events of an ad shown in a file list row. On hide it asks the fragment to show a
 * native ad again for the same position and container. On destroy it drops the position's paths
 * and adHelpers entries and removes the row from the adapter.
 */
package app.album.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.album.AlbumFileFragment;

import adevent.AdEventListener;

public class FileAdLoadTask extends AdEventListener {

    public final FileAdLoadRequest request;

    public FileAdLoadTask(FileAdLoadRequest request) {
        super(2);
        this.request = request;
    }

    @Override
    public void onHide() {
        AlbumFileFragment.showNativeAd(request.fragment, request.activity, request.position, request.container);
    }

    @Override
    public void onDestroy() {
        // Done before the try, so the paths entry goes even if the row lookup below fails.
        request.fragment.paths.remove(request.position);
        // A detached container or a parent that is not a RecyclerView throws here. The exception
        // is swallowed and the row stays.
        try {
            request.fragment.adHelpers.remove(request.position);
            // The row's place now: rows above it may have gone since the ad was requested.
            request.fragment.adapter.remove(((RecyclerView) request.container.getParent()).getChildAdapterPosition(request.container));
        } catch (Exception ex) {
            // ignore
        }
    }
}
