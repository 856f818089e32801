package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

/**
 * Mirrors one picture or video cell's checkbox into the fragment's checked-position map and
 * updates the chosen-count label.
 */
public class ImageVideoItemSelectListener implements ImageViewSelector.b_2 {
    public final AlbumImageVideoFragment.Adapter fragmentRef;
    public final BaseViewHolder holder;
    public final int position;

    public ImageVideoItemSelectListener(AlbumImageVideoFragment.Adapter adapter, BaseViewHolder holder, int position) {
        this.fragmentRef = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void a(ImageViewSelector selector, boolean isChecked) {
                        if (isChecked){
                            holder.f(R.id.view_mask);
                            // Keyed by position with an unused value, so checking twice keeps the
                            // count unchanged.
                            fragmentRef.fragment.checkedPositions.put(position, "");
                        }else {
                            // Unchecking any cell clears select-all, since not every item is
                            // selected any more.
                            fragmentRef.fragment.selectAllCheck.setChecked(false);
                            holder.b(R.id.view_mask);
                            fragmentRef.fragment.checkedPositions.remove(position);
                        }
                        fragmentRef.fragment.countText.setText(fragmentRef.fragment.activity.getResources().getString(R.string.chosen) + fragmentRef.fragment.checkedPositions.size()  + fragmentRef.fragment.activity.getResources().getString(R.string.item));
    }
}
