package com.cy.album.dialog;

import android.view.View;

/**
 * The audio menu's delete row: closes the menu and hands on to its listener.
 */
public class AudioMenuDeleteListener implements View.OnClickListener {
    public final DialogAudioMenu dialog;

    public AudioMenuDeleteListener(DialogAudioMenu dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onDelete();
    }
}
