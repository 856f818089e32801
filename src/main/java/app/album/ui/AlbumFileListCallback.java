/*
 * Rebuilds a file fragment's list after a load. It stops the refresh, calls releaseResources, and
 * inserts null placeholder rows into the loaded list, recording each placeholder's index in paths
 * with an empty string. It then swaps the adapter's contents.
 */
package app.album.ui;

import android.content.Context;

import com.cy.album.AlbumFileFragment;

import java.util.List;

import callback.ItemsCallback;

public class AlbumFileListCallback extends ItemsCallback {

    public final AlbumFileFragment fragment;

    public AlbumFileListCallback(AlbumFileFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List items) {
        fragment.wrapper.finishRefresh();
        fragment.releaseResources();
        // Insert a null placeholder after the first six items, then after every ten more.
        int insertAt = Math.min(6, items.size());
        // With fewer than six items, the first placeholder is appended at the end. With none, it
        // sits at index 0.
        fragment.paths.put(insertAt, "");
        items.add(insertAt, null);
        int pos;
        // The bound is checked against the growing size. With 20 items, nulls go at 6 and 16 (size
        // 22), and pos 26 ends the loop. The loaded list itself is modified, so it must be
        // mutable.
        for (pos = insertAt + 10; pos <= items.size(); pos += 10) {
            fragment.paths.put(pos, "");
            items.add(pos, null);
        }
        fragment.adapter.list.clear();
        fragment.adapter.list.addAll(items);
        fragment.adapter.notifyDataSetChanged();
    }
}
