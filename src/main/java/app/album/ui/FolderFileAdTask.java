package app.album.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.album.FolderFileActivity;

import adevent.AdEventListener;

/**
 * Listener for a folder file ad. onHide calls loadNativeAd with the request's activity, host,
 * position and container.
 */
public class FolderFileAdTask extends AdEventListener {

    public final FolderFileAdRequest request;

    public FolderFileAdTask(FolderFileAdRequest request) {
        super(2);
        this.request = request;
    }

    @Override
    public void onHide() {
        FolderFileActivity.loadNativeAd(request.activity, request.host, request.position, request.container);
    }

    @Override
    public void onDestroy() {
        // This is outside the try, so the pendingAds key is dropped even if removing the ad or the
        // adapter row throws.
        request.activity.pendingAds.remove(request.position);
        try {
            request.activity.nativeAds.remove(request.position);
            // The row's place now: rows above it may have gone since the ad was requested.
            request.activity.adapter.remove(((RecyclerView) request.container.getParent()).getChildAdapterPosition(request.container));
        } catch (Exception ex) {
            // ignore
        }
    }
}
