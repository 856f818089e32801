/*
 * Tracks selection of one entry in the file list through the adapter's fragment. Checking records
 * the position, unchecking removes it and clears select-all, and the count text is refreshed after
 * both.
 */
package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;

public class FileItemSelectListener implements ImageViewSelector.ImageViewSelectorListener {
    public final AlbumFileFragment$Adapter fragmentRef;
    /**
     * Position of the entry when it was bound; it is the key into checkeds.
     */
    public final int position;

    public FileItemSelectListener(AlbumFileFragment$Adapter adapter, int position) {
        this.fragmentRef = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector selector, boolean isChecked) {
        if (isChecked){
            // Keyed by position, so checking the same entry twice keeps a single entry and the
            // count stays right.
            fragmentRef.fragment.checkeds.put(position, "");
        }else {
            // Unchecking one file unchecks select-all without its listener, which would clear
            // the whole selection.
            fragmentRef.fragment.checkedAll.checked = false;
            fragmentRef.fragment.checkedAll.applyUncheckedState();
            fragmentRef.fragment.checkeds.remove(position);
        }
        fragmentRef.fragment.countText.setText(fragmentRef.fragment.getResources().getString(R.string.chosen) + fragmentRef.fragment.checkeds.size() + fragmentRef.fragment.getResources().getString(R.string.item));
    }
}
