/*
 * Delivers a list whose elements are FolderItem subtypes; FolderItemLoader and FolderListLoader
 * call it with raw types.
 */
package app.album;

import java.util.List;

import model.FolderItem;

public interface ListCallback<T extends FolderItem> {
    void onResult(List<T> list);
}
