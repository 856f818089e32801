/*
 * Receives a loaded ad for a folder audio row and stores it in the activity's players map under
 * the row position. It shows the ad in the given container through the host activity, with a
 * listener that reloads on hide and removes the row on destroy.
 */
package app.album.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import ads.router.AdDisplayer;

import com.cy.album.FolderAudioActivity;
import com.cy.router.sdk.request.NoNetCallback;

public class FolderAudioAdRequest extends NoNetCallback {

    public final FolderAudioActivity activity;
    public final int position;
    public final ComponentActivity host;
    public final ViewGroup container;

    public FolderAudioAdRequest(FolderAudioActivity activity, Context context, int position, ComponentActivity host, ViewGroup container) {
        super(context);
        this.activity = activity;
        this.position = position;
        this.host = host;
        this.container = container;
    }

    @Override
    public void onSuccess(Object data) {
        AdDisplayer displayer = (AdDisplayer) data;
        // The same position key is later removed from players, and from cachedTitles, when the ad
        // is destroyed.
        activity.players.put(position, displayer);
        displayer.show2(host, container, new FolderAudioAdTask(this));
    }
}
