/*
 * Handles the result of loading one folder's audio items. An empty result closes the activity.
 * Otherwise it stops the refresh, calls releasePlayers, inserts null placeholder rows and records
 * their indexes in cachedTitles, then replaces the adapter's contents.
 */
package app.album.ui;

import app.album.ListCallback;

import com.cy.album.FolderAudioActivity;

import java.util.List;

import model.AudioItem;

public class FolderAudioLoadCallback implements ListCallback<AudioItem> {

    public final FolderAudioActivity activity;

    public FolderAudioLoadCallback(FolderAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<AudioItem> items) {
        // No items means nothing to show, so the screen closes instead of showing an empty list.
        if (items.size() == 0) {
            activity.finish();
        } else {
            activity.refreshLayout.finishRefresh();
            activity.releasePlayers();
            // Insert a null placeholder after the first six items, then after every ten more.
            int insertAt = Math.min(6, items.size());
            // Each placeholder index is keyed with an empty string, so ad rows can be found by
            // position later.
            activity.cachedTitles.put(insertAt, "");
            items.add(insertAt, null);
            int pos;
            // Counting from the new size, 12 items get nulls at 6 and 16 only if 16 ≤ size. Here
            // size is 13 after the first insert, so only index 6 is used.
            for (pos = insertAt + 10; pos <= items.size(); pos += 10) {
                activity.cachedTitles.put(pos, "");
                items.add(pos, null);
            }
            activity.adapter.list.clear();
            activity.adapter.list.addAll(items);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
