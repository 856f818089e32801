package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

/**
 * Keeps a grid cell's mask, the selection map and the select-all box consistent.
 */
public class FolderImageVideoSelectListener implements ImageViewSelector.ImageViewSelectorListener {
    public final FolderImageVideoActivity.FolderImageVideoAdapter activity;
    public final BaseViewHolder holder;
    public final int position;

    public FolderImageVideoSelectListener(FolderImageVideoActivity.FolderImageVideoAdapter activity, BaseViewHolder holder, int position) {
        this.activity = activity;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector v, boolean isChecked) {
        if (isChecked) {
            holder.showView(R.id.view_mask);
            activity.host.selectedPositions.put(position, "");
            // Once every adapter item is selected, select-all is checked. With 5 items, checking
            // the fifth sets it.
            if (activity.host.selectedPositions.size() == activity.getItemCount()) {
                activity.host.selectAllSelector.setChecked(true);
            }
        } else {
            holder.hideView(R.id.view_mask);
            activity.host.selectedPositions.remove(position);
            // Removing any single selection means not all items are selected, so select-all is
            // cleared.
            activity.host.selectAllSelector.setChecked(false);
        }
        activity.host.countText.setText(activity.host.getResources().getString(R.string.chosen) + activity.host.selectedPositions.size() + activity.host.getResources().getString(R.string.item));
    }
}
