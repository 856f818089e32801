/*
 * Tracks selection of one cell in the picture and video grid. Checking shows the cell's mask and
 * stores its position in checkedPositions. Unchecking hides the mask, drops the position and
 * unchecks select-all. The count label follows the size of that collection.
 */
package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

public class ImageVideoItemSelectListener implements ImageViewSelector.ImageViewSelectorListener {
    public final AlbumImageVideoFragment fragmentRef;
    public final BaseViewHolder holder;
    /**
     * Position of the cell when it was bound; it is the key into checkedPositions.
     */
    public final int position;

    public ImageVideoItemSelectListener(AlbumImageVideoFragment adapter, BaseViewHolder holder, int position) {
        this.fragmentRef = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector selector, boolean isChecked) {
                        if (isChecked){
                            holder.setVisible(R.id.view_mask);
                            // Keyed by position, so checking a cell twice still counts it once.
                            fragmentRef.checkedPositions.put(position, "");
                        }else {
                            // Unchecking any cell unchecks select-all without its listener, which would
                            // clear the whole selection.
                            fragmentRef.selectAllCheck.checked = false;
                            fragmentRef.selectAllCheck.applyUncheckedState();
                            holder.setGone(R.id.view_mask);
                            fragmentRef.checkedPositions.remove(position);
                        }
                        // For example, after cells 1 and 4 are checked the size is 2, and it sits
                        // between the two resource strings.
                        fragmentRef.countText.setText(fragmentRef.activity.getResources().getString(R.string.chosen) + fragmentRef.checkedPositions.size()  + fragmentRef.activity.getResources().getString(R.string.item));
    }
}
