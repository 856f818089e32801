/*
 * When the image and video folder list finishes loading, stops the refresh indicator and replaces
 * the folder adapter's contents with the loaded items.
 */
package app.album.ui;

import android.content.Context;

import com.cy.album.AlbumImageVideoFragment;

import java.util.List;

import callback.ItemsCallback;

public class AlbumImageVideoListCallback extends ItemsCallback {

    public final AlbumImageVideoFragment fragment;

    public AlbumImageVideoListCallback(AlbumImageVideoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List items) {
        fragment.refreshLayout.finishRefresh();
        // Clearing before addAll makes each load a full replacement, so repeated refreshes never
        // duplicate folders.
        fragment.folderAdapter.list.clear();
        fragment.folderAdapter.list.addAll(items);
        fragment.folderAdapter.notifyDataSetChanged();
    }
}
