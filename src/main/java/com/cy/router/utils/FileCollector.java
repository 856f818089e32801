/*
 * Gathers files that arrive one at a time into a SparseArray shared across collectors. One
 * collector is made per expected file, each with its own index and with the same results array,
 * list and listener. The listener fires when the array holds as many entries as the list has
 * items.
 */
package com.cy.router.utils;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class FileCollector implements ImageLoader.FileCallback {

    public final SparseArray results;
    public final int index;
    public final List files;
    public final ImageLoader.CollectionListener listener;

    public FileCollector(final SparseArray results, final int index, final List files, final ImageLoader.CollectionListener listener) {
        this.results = results;
        this.index = index;
        this.files = files;
        this.listener = listener;
    }

    @Override public void onFile(@NonNull File file) {

        // A put on an index that is already present replaces the entry, so a repeated callback for
        // one index does not raise the count.
        results.put(index, file);

        // Example: with 3 files, results for indices 0, 2 and then 1 bring the size to 3, and
        // onFiles receives the filled array.
        if (results.size() == files.size()) {
            listener.onFiles(results);
        }
    }
}
