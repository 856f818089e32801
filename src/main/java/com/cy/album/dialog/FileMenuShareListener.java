package com.cy.album.dialog;

import android.view.View;

/**
 * The file menu's share row: closes the menu and hands on to its listener.
 */
public class FileMenuShareListener implements View.OnClickListener {
    public final DialogFileMenu dialog;

    public FileMenuShareListener(DialogFileMenu dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onShare();
    }
}
