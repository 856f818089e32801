package com.cy.album;

import android.view.View;

import com.cy.router.base.BackPressListener;

public class AlbumAudioBackListener implements BackPressListener {
    public final AlbumAudioFragment.Adapter fragmentRef;

    public AlbumAudioBackListener(AlbumAudioFragment.Adapter fragmentRef) {
        this.fragmentRef = fragmentRef;
    }
    @Override
    public boolean onBackPressed() {
        boolean isIntercept = false;
        // While the selection menu is visible, back leaves select mode and is consumed; otherwise
        // it passes through.
        if (fragmentRef.fragment.menuLayout.getVisibility() == View.VISIBLE){
            isIntercept = true;
            fragmentRef.fragment.exitSelectMode();
        }
        return isIntercept;
    }
}
