package com.cy.album.dialog;

import android.view.View;

/**
 * The file menu's delete row: closes the menu and hands on to its listener.
 */
public class FileMenuDeleteListener implements View.OnClickListener {
    public final DialogFileMenu dialog;

    public FileMenuDeleteListener(DialogFileMenu dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onDelete();
    }
}
