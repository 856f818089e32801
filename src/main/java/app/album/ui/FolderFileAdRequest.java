/*
 * Receives a loaded ad for a folder file row and stores it in nativeAds under the row position. It
 * shows the ad in the given container through the host activity, with a listener that reloads on
 * hide and removes the row on destroy.
 */
package app.album.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import ads.router.AdDisplayer;

import com.cy.album.FolderFileActivity;
import com.cy.router.sdk.request.NoNetCallback;

public class FolderFileAdRequest extends NoNetCallback {

    public final FolderFileActivity activity;
    public final int position;
    public final ComponentActivity host;
    public final ViewGroup container;

    public FolderFileAdRequest(FolderFileActivity activity, Context context, int position, ComponentActivity host, ViewGroup container) {
        super(context);
        this.activity = activity;
        this.position = position;
        this.host = host;
        this.container = container;
    }

    @Override
    public void onSuccess(Object data) {
        AdDisplayer displayer = (AdDisplayer) data;
        // The destroy listener removes this same key, and the pendingAds entry for the position.
        activity.nativeAds.put(position, displayer);
        displayer.show2(host, container, new FolderFileAdTask(this));
    }
}
