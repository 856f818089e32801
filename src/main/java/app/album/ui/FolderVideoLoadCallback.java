/*
 * Handles the result of loading a folder's videos. An empty result closes the activity; otherwise
 * the refresh stops and the adapter's list is replaced. No placeholder rows are inserted.
 */
package app.album.ui;

import app.album.ListCallback;

import com.cy.album.FolderAllVideoActivity;

import java.util.List;

import model.MediaItem;

public class FolderVideoLoadCallback implements ListCallback<MediaItem> {

    public final FolderAllVideoActivity activity;

    public FolderVideoLoadCallback(FolderAllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<MediaItem> items) {
        // An empty folder finishes the activity, leaving the refresh indicator and adapter
        // untouched.
        if (items.size() == 0) {
            activity.finish();
        } else {
            activity.refreshLayout.finishRefresh();
            activity.adapter.list.clear();
            activity.adapter.list.addAll(items);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
