/*
 * When an audio list finishes loading, stops the fragment's refresh indicator, replaces the
 * adapter's whole list with the loaded items, and redraws it.
 */
package app.album.ui;

import android.content.Context;

import com.cy.album.AlbumAudioFragment;

import java.util.List;

import callback.ItemsCallback;

public class AlbumAudioListCallback extends ItemsCallback {

    public final AlbumAudioFragment fragment;

    public AlbumAudioListCallback(AlbumAudioFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List items) {
        fragment.refreshLayout.finishRefresh();
        // Cleared first, so a reload replaces the rows instead of appending, and an empty result
        // leaves the list empty.
        fragment.adapter.list.clear();
        fragment.adapter.list.addAll(items);
        fragment.adapter.notifyDataSetChanged();
    }
}
