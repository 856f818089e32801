package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;

/**
 * Same selection rule as the other lists but with no mask to toggle; the count label shows the map
 * size after each change.
 */
public class FileItemSelectListener implements ImageViewSelector.b_2 {
    public final AlbumFileFragment.Adapter fragmentRef;
    public final int position;

    public FileItemSelectListener(AlbumFileFragment.Adapter adapter, int position) {
        this.fragmentRef = adapter;
        this.position = position;
    }

    @Override
    public void a(ImageViewSelector selector, boolean isChecked) {
        if (isChecked){
            fragmentRef.fragment.selectedItems.put(position, "");
        }else {
            // Unchecking one file means not all are selected, so select-all is cleared.
            fragmentRef.fragment.selectAllView.setChecked(false);
            fragmentRef.fragment.selectedItems.remove(position);
        }
        fragmentRef.fragment.countText.setText(fragmentRef.fragment.getResources().getString(R.string.chosen) + fragmentRef.fragment.selectedItems.size() + fragmentRef.fragment.getResources().getString(R.string.item));
    }
}
