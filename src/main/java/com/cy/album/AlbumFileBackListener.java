/*
 * Handles the back key for the file list, reaching the fragment through its adapter. A visible
 * selection menu makes back reset the selection and report the press as consumed.
 */
package com.cy.album;

import android.view.View;

import com.cy.router.base.BackPressListener;

public class AlbumFileBackListener implements BackPressListener {
    public final AlbumFileFragment$Adapter fragmentRef;

    public AlbumFileBackListener(AlbumFileFragment$Adapter fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public boolean onBackPressed() {
        boolean isIntercept = false;
        if (fragmentRef.fragment.menuLayout.getVisibility() == View.VISIBLE){
            isIntercept = true;
            fragmentRef.fragment.resetSelection();
        }
        // False lets normal back handling go on.
        return isIntercept;
    }
}
