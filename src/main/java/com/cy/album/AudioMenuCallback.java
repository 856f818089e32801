package com.cy.album;

import com.cy.album.dialog.DialogAudioMenu;

/**
 * Links the menu dialog back to the row listener, which holds the item and position.
 */
public class AudioMenuCallback implements DialogAudioMenu.OnMenuActionListener {
    public final AudioMenuClickListener listener;

    public AudioMenuCallback(AudioMenuClickListener listener) {
        this.listener = listener;
    }
}
