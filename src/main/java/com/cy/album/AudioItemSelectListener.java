package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

/**
 * Mirrors one audio row's checkbox into the fragment's selection map and refreshes the
 * chosen-count label.
 */
public class AudioItemSelectListener implements ImageViewSelector.b_2 {
    public final AlbumAudioFragment.Adapter fragmentRef;
    public final BaseViewHolder holder;
    public final int position;

    public AudioItemSelectListener(AlbumAudioFragment.Adapter fragmentRef, BaseViewHolder holder, int position) {
        this.fragmentRef = fragmentRef;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void a(ImageViewSelector selector, boolean isChecked) {
        if (isChecked){
            holder.f(R.id.view_mask);
            // Keyed by position with an unused value, so checking a row twice does not raise the
            // count.
            fragmentRef.fragment.selectedItems.put(position, "");
        }else {
            // Unchecking any row clears select-all, since not every item is selected any more.
            fragmentRef.fragment.selectAllCheck.setChecked(false);
            holder.b(R.id.view_mask);
            fragmentRef.fragment.selectedItems.remove(position);
        }
        fragmentRef.fragment.countText.setText(fragmentRef.fragment.activity.getResources().getString(R.string.chosen) + fragmentRef.fragment.selectedItems.size() + fragmentRef.fragment.activity.getResources().getString(R.string.item));
    }

}
