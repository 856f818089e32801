/*
 * Tracks one file row's check state in the folder activity's selection map, reached through the
 * adapter, and rewrites the activity's count text after each change.
 */
package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;

public class FolderFileSelectListener implements ImageViewSelector.ImageViewSelectorListener {
    public final FileAdapter fileAdapter;
    public final int position;

    public FolderFileSelectListener(FileAdapter fileAdapter, int position) {
        this.fileAdapter = fileAdapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector v, boolean isChecked) {
        if (isChecked) {
            // Position is the key, so repeated checks of one row count once.
            fileAdapter.folderActivity.selectedItems.put(position, "");
        } else {
            // Unchecking one unchecks select-all without its listener, which would clear the
            // whole selection.
            fileAdapter.folderActivity.selectAllSelector.checked = false;
            fileAdapter.folderActivity.selectAllSelector.applyUncheckedState();
            fileAdapter.folderActivity.selectedItems.remove(position);
        }
        // The count comes from the map's size, so it covers every row checked so far: two rows
        // checked and then one unchecked leave 1.
        fileAdapter.folderActivity.countText.setText(fileAdapter.folderActivity.getResources().getString(R.string.chosen) + fileAdapter.folderActivity.selectedItems.size() + fileAdapter.folderActivity.getResources().getString(R.string.item));
    }
}
