/*
 * Opens the audio detail dialog for one item. The dialog is created once and cached on the
 * activity. Each click loads an ad into it and starts an asynchronous probe of the file, whose
 * results go to an AudioInfoCallback bound to this dialog and item, and the dialog shows while the
 * probe runs.
 */
package com.cy.album;

import android.view.View;

import com.cy.album.dialog.DialogAudioDetail;
import com.cy.ffmpeg_cmd.FFCMDUtils;

import mediadetail.AudioInfoCallback;
import model.AudioItem;

public class AudioDetailClickListener implements View.OnClickListener {
    public final PlayerPagerAdapter outerRef;
    public final AudioItem item;

    public AudioDetailClickListener(PlayerPagerAdapter adapter, AudioItem item) {
        this.outerRef = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (outerRef.activity.detailDialog == null){
            outerRef.activity.detailDialog = new DialogAudioDetail(outerRef.activity);
        }
        DialogAudioDetail dialog = outerRef.activity.detailDialog;
        AudioItem item = this.item;
        dialog.loadAd(outerRef.activity);
        String[] strProbeCMD = FFCMDUtils.getProbeCommand(item.path);
        FFCMDUtils.InstanceHolder.instance.probeAsync(strProbeCMD, new AudioInfoCallback(dialog, item));
        dialog.show();
    }
}
