package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;

/**
 * Keeps the host's selectedItems in step with one row's checkbox. Only the keys are used, and the
 * size feeds the count label.
 */
public class FolderFileSelectListener implements ImageViewSelector.ImageViewSelectorListener {
    public final FolderFileActivity.FileAdapter activity;
    public final int position;

    public FolderFileSelectListener(FolderFileActivity.FileAdapter activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector v, boolean isChecked) {
        if (isChecked) {
            activity.host.selectedItems.put(position, "");
        } else {
            // Unchecking any row also clears select-all.
            activity.host.selectAllSelector.setChecked(false);
            activity.host.selectedItems.remove(position);
        }
        activity.host.countText.setText(activity.host.getResources().getString(R.string.chosen) + activity.host.selectedItems.size() + activity.host.getResources().getString(R.string.item));
    }
}
