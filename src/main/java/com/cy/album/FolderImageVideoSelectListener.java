/*
 * Syncs one image or video row's check state with the activity's selection. It shows or hides the
 * row's mask, records the position, keeps the select-all view consistent and updates the count
 * label.
 */
package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

public class FolderImageVideoSelectListener implements ImageViewSelector.ImageViewSelectorListener {
    public final FolderImageVideoActivity activity;
    public final BaseViewHolder holder;
    public final int position;

    public FolderImageVideoSelectListener(FolderImageVideoActivity activity, BaseViewHolder holder, int position) {
        this.activity = activity;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector v, boolean isChecked) {
        if (isChecked) {
            holder.setVisible(R.id.view_mask);
            activity.selectedItems.put(position, "");
            // Select-all turns on only when the selection size reaches the adapter's item count,
            // for example on the fifth check in a 5-item adapter.
            if (activity.selectedItems.size() == activity.adapter.getItemCount()) {
                activity.selectAllView.setChecked(true);
            }
        } else {
            holder.setGone(R.id.view_mask);
            activity.selectedItems.remove(position);
            // Any uncheck means not every row is selected, so select-all is cleared.
            activity.selectAllView.setChecked(false);
        }
        activity.countView.setText(activity.getResources().getString(R.string.chosen) + activity.selectedItems.size() + activity.getResources().getString(R.string.item));
    }
}
