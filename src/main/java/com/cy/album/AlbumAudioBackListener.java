/*
 * Handles the back key for the audio list. While the selection menu is showing, back leaves
 * selection mode and is consumed; otherwise it passes on.
 */
package com.cy.album;

import android.view.View;

import com.cy.router.base.BackPressListener;

public class AlbumAudioBackListener implements BackPressListener {
    public final AlbumAudioFragment fragmentRef;

    public AlbumAudioBackListener(AlbumAudioFragment fragmentRef) {
        this.fragmentRef = fragmentRef;
    }
    @Override
    public boolean onBackPressed() {
        boolean isIntercept = false;
        if (fragmentRef.menuLayout.getVisibility() == View.VISIBLE){
            isIntercept = true;
            fragmentRef.exitSelectMode();
        }
        // True tells the caller the press was handled here.
        return isIntercept;
    }
}
