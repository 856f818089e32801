/*
 * Keeps an audio row's check state in step with the activity's selection map and refreshes the
 * count label after every change.
 */
package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;

public class FolderAudioSelectListener implements ImageViewSelector.ImageViewSelectorListener {
    public final FolderAudioActivity activity;
    public final int position;

    public FolderAudioSelectListener(FolderAudioActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector v, boolean isChecked) {
        if (isChecked) {
            // The map is keyed by position, so checking an already selected row leaves the size
            // unchanged, and removing an absent key changes nothing.
            activity.selectedPositions.put(position, "");
        } else {
            // Unchecking one unchecks select-all without its listener, which would clear the
            // whole selection.
            activity.selectAllSelector.checked = false;
            activity.selectAllSelector.applyUncheckedState();
            activity.selectedPositions.remove(position);
        }
        // The label joins the chosen string, the map's size and the item string; with 3 rows
        // selected, the number 3 sits between the two strings.
        activity.countView.setText(activity.getResources().getString(R.string.chosen) + activity.selectedPositions.size() + activity.getResources().getString(R.string.item));
    }
}
