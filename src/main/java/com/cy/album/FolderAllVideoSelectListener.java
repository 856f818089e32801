package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

/**
 * Keeps one grid cell's checkbox, mask overlay and the activity's selection map in step.
 */
public class FolderAllVideoSelectListener implements ImageViewSelector.ImageViewSelectorListener {
    public final FolderAllVideoActivity activity;
    public final BaseViewHolder holder;
    public final int position;

    public FolderAllVideoSelectListener(FolderAllVideoActivity activity, BaseViewHolder holder, int position) {
        this.activity = activity;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector v, boolean isChecked) {
        if (isChecked) {
            holder.setVisible(R.id.view_mask);
            // Only the keys of selectedPositions matter, and its size drives the count label.
            activity.selectedItems.put(position, "");
        } else {
            // Unchecking one unchecks select-all without its listener, which would clear the
            // whole selection.
            activity.selectAllSelector.checked = false;
            activity.selectAllSelector.applyUncheckedState();
            holder.setGone(R.id.view_mask);
            activity.selectedItems.remove(position);
        }
        // The label is built as the chosen string, then the count, then the item string.
        activity.countView.setText(activity.getResources().getString(R.string.chosen) + activity.selectedItems.size() + activity.getResources().getString(R.string.item));
    }
}
