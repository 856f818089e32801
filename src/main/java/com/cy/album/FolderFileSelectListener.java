package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;

/**
 * Keeps the host's selectedItems in step with one row's checkbox. Only the keys are used, and the
 * size feeds the count label.
 */
public class FolderFileSelectListener implements ImageViewSelector.ImageViewSelectorListener {
    public final FileAdapter activity;
    public final int position;

    public FolderFileSelectListener(FileAdapter activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector v, boolean isChecked) {
        if (isChecked) {
            activity.folderActivity.selectedItems.put(position, "");
        } else {
            // Unchecking one unchecks select-all without its listener, which would clear the
            // whole selection.
            activity.folderActivity.selectAllSelector.checked = false;
            activity.folderActivity.selectAllSelector.applyUncheckedState();
            activity.folderActivity.selectedItems.remove(position);
        }
        activity.folderActivity.countText.setText(activity.folderActivity.getResources().getString(R.string.chosen) + activity.folderActivity.selectedItems.size() + activity.folderActivity.getResources().getString(R.string.item));
    }
}
