package com.cy.album.dialog;

import android.view.View;

/**
 * The audio menu's detail row: closes the menu and hands on to its listener.
 */
public class AudioMenuDetailListener implements View.OnClickListener {
    public final DialogAudioMenu dialog;

    public AudioMenuDetailListener(DialogAudioMenu dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onDetail();
    }
}
