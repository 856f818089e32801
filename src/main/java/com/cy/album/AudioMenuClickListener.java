/*
 * Opens the activity's single audio menu dialog for one row, creating it on first use.
 */
package com.cy.album;

import android.view.View;

import com.cy.album.dialog.DialogAudioMenu;
import model.AudioItem;

public class AudioMenuClickListener implements View.OnClickListener {
    public final FolderAudioActivity activity;
    public final AudioItem item;
    public final int position;

    public AudioMenuClickListener(FolderAudioActivity activity, AudioItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (activity.menuDialog == null) {
            activity.menuDialog = new DialogAudioMenu(activity);
        }
        DialogAudioMenu menuDialog = activity.menuDialog;
        // Each click replaces the shared dialog's listener, so its actions apply to the row
        // clicked last.
        menuDialog.listener = new AudioMenuCallback(this);
        menuDialog.show();
    }
}
