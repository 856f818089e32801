/*
 * Handles the back key for the picture and video grid. If the selection menu is visible, the
 * selection is cleared and true is returned so back goes no further.
 */
package com.cy.album;

import android.view.View;

import com.cy.router.base.BackPressListener;

public class AlbumImageVideoBackListener implements BackPressListener {
    public final AlbumImageVideoFragment fragmentRef;

    public AlbumImageVideoBackListener(AlbumImageVideoFragment fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public boolean onBackPressed() {
        boolean isIntercept = false;
        if (fragmentRef.menuLayout.getVisibility() == View.VISIBLE){
            isIntercept = true;
            fragmentRef.clearSelection();
        }
        return isIntercept;
    }
}
