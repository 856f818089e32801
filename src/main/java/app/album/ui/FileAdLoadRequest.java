/*
 * Receives a loaded ad for a file list row and records it in the fragment's adHelpers under the
 * row position. It shows the ad in the given container, with a listener that reloads on hide and
 * removes the row on destroy.
 */
package app.album.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import ads.router.AdDisplayer;

import com.cy.album.AlbumFileFragment;
import com.cy.router.sdk.request.NoNetCallback;

public class FileAdLoadRequest extends NoNetCallback {

    public final AlbumFileFragment fragment;
    public final ComponentActivity activity;
    public final int position;
    public final ViewGroup container;

    public FileAdLoadRequest(AlbumFileFragment fragment, Context context,
                             int position,
                             ComponentActivity activity,
                             ViewGroup container) {
        super(context);
        this.fragment = fragment;
        this.position = position;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onSuccess(Object data) {
        AdDisplayer displayer = (AdDisplayer) data;
        // The position key is the placeholder index recorded when the list was built. The listener
        // later uses it to drop both the map entry and the paths entry.
        fragment.adHelpers.put(position, displayer);
        displayer.show2(activity, container, new FileAdLoadTask(this));
    }
}
