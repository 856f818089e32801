/*
 * Turns a sparse array of downloaded files into an array of absolute paths, stores it on the
 * material item, then passes it to the wrapped callback.
 */
package com.cy.module_camera.dialog;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.ThreadUtils;

import app.editor.MaterialListResult;

import java.io.File;

public class SparseFileCallback implements ImageLoader.CollectionListener {
    public final MaterialListResult.MaterialItem item;
    public final ThreadUtils.ResultCallback<String[]> callback;

    public SparseFileCallback(MaterialListResult.MaterialItem item, ThreadUtils.ResultCallback<String[]> callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onFiles(@NonNull SparseArray<File> sparseArray) {
        // Paths follow the array's ascending key order, so keys 3 and 1 put the key-1 file first.
        // An empty array gives an empty path list.
        String[] paths = new String[sparseArray.size()];
        for (int j = 0; j < sparseArray.size(); j++) {
            paths[j] = sparseArray.get(sparseArray.keyAt(j)).getAbsolutePath();
        }
        // Stored before the callback runs, so the item already holds its paths when the callback
        // is called.
        item.setPathImg(paths);
        callback.onResult(paths);
    }
}
