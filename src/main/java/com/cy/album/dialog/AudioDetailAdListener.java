package com.cy.album.dialog;

import androidx.activity.ComponentActivity;

import adevent.AdEventListener;

/**
 * Loads a fresh ad into the audio detail dialog whenever the shown one hides.
 */
public class AudioDetailAdListener extends AdEventListener {
    public final DialogAudioDetail dialog;
    public final ComponentActivity activity;

    public AudioDetailAdListener(DialogAudioDetail dialog, ComponentActivity activity) {
        super(2);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onHide() {
        dialog.loadAd(activity);
    }

    @Override
    public void onDestroy() {
    }
}
