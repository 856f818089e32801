/*
 * Receives a folder's loaded pictures and videos, stops the grid's pull-to-refresh and replaces
 * the adapter's items with the list.
 */
package listener;

import com.cy.androidalbumniubility.selector.SelectorImageVideoFragment;

import java.util.List;

import app.album.ListCallback;
import model.MediaItem;

/**
 * Fills the picker's grid with a folder's pictures and/or videos.
 */
public class MediaLoadedCallback implements ListCallback<MediaItem> {
    public final SelectorImageVideoFragment fragment;

    public MediaLoadedCallback(SelectorImageVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<MediaItem> list) {
        // finishRefresh runs before setList regardless of the list's size.
        fragment.refreshLayout.finishRefresh();
        fragment.adapter.setList(list);
    }
}
