/*
 * Receives a loaded ad for a player page, records it in the activity's adViews under the page
 * position, and shows it in that page's ad layout. The listener given to show2 is built from this
 * request. Its onHide calls loadAudioAd with the same activity, holder and position, so a hidden
 * ad leads to another load for that page.
 */
package app.album.ui;

import android.content.Context;
import android.view.ViewGroup;

import ads.router.AdDisplayer;

import pager.AudioPageViewHolder;

import com.cy.album.AudioPlayerActivity;
import com.cy.album.R;
import com.cy.router.sdk.request.NoNetCallback;

public class AudioAdRequest extends NoNetCallback {

    public final AudioPlayerActivity activity;
    public final int position;
    public final AudioPageViewHolder viewFinder;

    public AudioAdRequest(AudioPlayerActivity activity, Context context,
                          int position,
                          AudioPageViewHolder viewFinder) {
        super(context);
        this.activity = activity;
        this.position = position;
        this.viewFinder = viewFinder;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes the success payload is an AdDisplayer. Any other type throws
        // ClassCastException here.
        AdDisplayer displayer = (AdDisplayer) data;
        // Kept in adViews under the page position; an ad the page already had is destroyed, not
        // left behind.
        AdDisplayer earlier = activity.adViews.get(position);
        if (earlier != null && earlier != displayer) earlier.destroy();
        activity.adViews.put(position, displayer);
        // The ad container is looked up in the holder at display time, so the ad goes into the
        // view the holder has now.
        displayer.show2(activity,
                (ViewGroup) viewFinder.getView(R.id.layout_ad),
                new AudioAdTask(this));
    }
}
