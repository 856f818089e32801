/*
 * Maps the play button's checked state to the activity's current player. Checked pauses playback
 * and unchecked resumes it, so the checked state stands for paused.
 */
package com.cy.album;

import com.cy.androidview.selectorview.ImageViewSelector;

public class AudioPlayToggleListener implements ImageViewSelector.ImageViewSelectorListener {
    public final PlayerPagerAdapter outerRef;


    public AudioPlayToggleListener(PlayerPagerAdapter outerRef) {
        this.outerRef = outerRef;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector selector, boolean isChecked) {
        if (isChecked){
            AudioPlayerActivity.getCurrentPlayer(outerRef.activity).pause();
        }else {
            AudioPlayerActivity.getCurrentPlayer(outerRef.activity).resume();
        }
    }
}
