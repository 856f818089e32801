/*
 * Stores a loaded player-page ad in adViews under the page position and shows it in the page's ad
 * layout. Its listener ignores hide and destroy, so showing this ad starts no further load.
 */
package app.album.ui;

import android.content.Context;
import android.view.ViewGroup;

import ads.router.AdDisplayer;

import pager.AudioPageViewHolder;

import com.cy.album.AudioPlayerActivity;
import com.cy.album.R;
import com.cy.router.sdk.request.NoNetCallback;

public class AudioAdRequestFallback extends NoNetCallback {

    public final AudioPlayerActivity activity;
    public final int position;
    public final AudioPageViewHolder viewFinder;

    public AudioAdRequestFallback(AudioPlayerActivity activity, Context context,
                                  int position,
                                  AudioPageViewHolder viewFinder) {
        super(context);
        this.activity = activity;
        this.position = position;
        this.viewFinder = viewFinder;
    }

    @Override
    public void onSuccess(Object data) {
        AdDisplayer displayer = (AdDisplayer) data;
        // Unlike AudioAdRequest, an ad already stored at this position is replaced in the map
        // without being destroyed.
        activity.adViews.put(position, displayer);
        displayer.show2(activity,
                (ViewGroup) viewFinder.getView(R.id.layout_ad),
                new AudioAdEmptyTask(this));
    }
}
