package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;

/**
 * Tracks one audio row's checkbox in the host's selection map. Only the keys matter, and its size
 * is shown in countView.
 */
public class FolderAudioSelectListener implements ImageViewSelector.ImageViewSelectorListener {
    public final FolderAudioActivity.FolderAudioAdapter activity;
    public final int position;

    public FolderAudioSelectListener(FolderAudioActivity.FolderAudioAdapter activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector v, boolean isChecked) {
        if (isChecked) {
            activity.host.selectedPositions.put(position, "");
        } else {
            // Unchecking any row also clears select-all, so select-all never stays checked over a
            // partial selection.
            activity.host.selectAllSelector.setChecked(false);
            activity.host.selectedPositions.remove(position);
        }
        activity.host.countView.setText(activity.host.getResources().getString(R.string.chosen) + activity.host.selectedPositions.size() + activity.host.getResources().getString(R.string.item));
    }
}
