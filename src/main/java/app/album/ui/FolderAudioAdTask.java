package app.album.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.album.FolderAudioActivity;

import adevent.AdEventListener;

/**
 * Listener for a folder audio ad. onHide calls loadNativeAd with the request's activity, host,
 * position and container.
 */
public class FolderAudioAdTask extends AdEventListener {

    public final FolderAudioAdRequest request;

    public FolderAudioAdTask(FolderAudioAdRequest request) {
        super(2);
        this.request = request;
    }

    @Override
    public void onHide() {
        FolderAudioActivity.loadNativeAd(request.activity, request.host, request.position, request.container);
    }

    @Override
    public void onDestroy() {
        // This is outside the try, so the key is dropped even if removing the player or the
        // adapter row throws.
        request.activity.cachedTitles.remove(request.position);
        try {
            request.activity.players.remove(request.position);
            // The row's place now: rows above it may have gone since the ad was requested.
            request.activity.adapter.remove(((RecyclerView) request.container.getParent()).getChildAdapterPosition(request.container));
        } catch (Exception ex) {
            // ignore
        }
    }
}
