package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

/**
 * Keeps one grid cell's checkbox, mask overlay and the activity's selection map in step.
 */
public class FolderAllVideoSelectListener implements ImageViewSelector.ImageViewSelectorListener {
    public final FolderAllVideoActivity.FolderAllVideoAdapter activity;
    public final BaseViewHolder holder;
    public final int position;

    public FolderAllVideoSelectListener(FolderAllVideoActivity.FolderAllVideoAdapter activity, BaseViewHolder holder, int position) {
        this.activity = activity;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector v, boolean isChecked) {
        if (isChecked) {
            holder.showView(R.id.view_mask);
            // Only the keys of selectedPositions matter, and its size drives the count label.
            // Unchecking any row also clears select-all.
            activity.host.selectedPositions.put(position, "");
        } else {
            activity.host.selectAllSelector.setChecked(false);
            holder.hideView(R.id.view_mask);
            activity.host.selectedPositions.remove(position);
        }
        // The label is built as the chosen string, then the count, then the item string.
        activity.host.countText.setText(activity.host.getResources().getString(R.string.chosen) + activity.host.selectedPositions.size() + activity.host.getResources().getString(R.string.item));
    }
}
