package com.cy.album.dialog;

import android.view.View;

/**
 * The audio menu's ringtone row: closes the menu and hands on to its listener.
 */
public class AudioMenuRingtoneListener implements View.OnClickListener {
    public final DialogAudioMenu dialog;

    public AudioMenuRingtoneListener(DialogAudioMenu dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.listener.onSetRingtone();
    }
}
