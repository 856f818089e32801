package com.cy.album.dialog;

import android.view.View;

/**
 * The audio menu's share row: closes the menu and hands on to its listener.
 */
public class AudioMenuShareListener implements View.OnClickListener {
    public final DialogAudioMenu dialog;

    public AudioMenuShareListener(DialogAudioMenu dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onShare();
    }
}
