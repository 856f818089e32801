/*
 * Tracks selection of one row in the audio list. Checking shows the row's mask and records its
 * position. Unchecking hides the mask, drops the position and unchecks select-all. In both cases
 * the selected-count text is refreshed.
 */
package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

public class AudioItemSelectListener implements ImageViewSelector.ImageViewSelectorListener {
    public final AlbumAudioFragment fragmentRef;
    public final BaseViewHolder holder;
    /**
     * Key into the fragment's selectedItems; only the keys and the size are used here, not the
     * values.
     */
    public final int position;

    public AudioItemSelectListener(AlbumAudioFragment fragmentRef, BaseViewHolder holder, int position) {
        this.fragmentRef = fragmentRef;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector selector, boolean isChecked) {
        if (isChecked){
            holder.setVisible(R.id.view_mask);
            // Keyed by position, so checking the same row again still leaves one entry.
            fragmentRef.selectedItems.put(position, "");
        }else {
            // Unchecking any row unchecks select-all without its listener, which would clear
            // the whole selection.
            fragmentRef.selectAllCheck.checked = false;
            fragmentRef.selectAllCheck.applyUncheckedState();
            holder.setGone(R.id.view_mask);
            fragmentRef.selectedItems.remove(position);
        }
        // The count sits between the two resource strings; for example, three checked rows put 3
        // between them.
        fragmentRef.countText.setText(fragmentRef.activity.getResources().getString(R.string.chosen) + fragmentRef.selectedItems.size() + fragmentRef.activity.getResources().getString(R.string.item));
    }

}
