/*
 * Carries out the four audio-menu actions for the row captured in an AudioMenuClickListener,
 * reading the activity, item path and position from it. Share, ringtone and detail act at once,
 * while delete first asks for confirmation and hands this callback on to DeleteConfirmListener.
 */
package com.cy.album;

import android.media.RingtoneManager;

import com.cy.album.dialog.DialogAudioDetail;
import com.cy.album.dialog.DialogAudioMenu;
import com.cy.ffmpeg_cmd.FFCMDUtils;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.utils.ShareUtils;

import app.ringtone.PermissionRingtoneSetter;
import mediadetail.AudioInfoCallback;

public class AudioMenuCallback implements DialogAudioMenu.OnMenuActionListener {
    public final AudioMenuClickListener listener;

    public AudioMenuCallback(AudioMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShare() {
        ShareUtils.shareAudio(listener.activity, listener.item.path);
    }

    /**
     * Same detail dialog as the player's: one per activity, filled by ffprobe.
     */
    @Override
    public void onDetail() {
        FolderAudioActivity activity = listener.activity;
        if (activity.detailDialog == null) {
            activity.detailDialog = new DialogAudioDetail(activity);
        }
        DialogAudioDetail dialog = activity.detailDialog;
        // The ad request and the asynchronous ffprobe run both start before show, so the dialog
        // opens at once and AudioInfoCallback fills it when the probe finishes.
        dialog.loadAd(activity);
        FFCMDUtils.InstanceHolder.instance.probeAsync(FFCMDUtils.getProbeCommand(listener.item.path), new AudioInfoCallback(dialog, listener.item));
        dialog.show();
    }

    @Override
    public void onSetRingtone() {
        PermissionRingtoneSetter.setAsRingtone(listener.activity, RingtoneManager.TYPE_RINGTONE, listener.item.path);
    }

    @Override
    public void onDelete() {
        // The activity's ask dialog is shared, so its listener is replaced each time to point at
        // this row.
        DialogAsk ask = listener.activity.getAskDialog();
        ask.setTitle(listener.activity.getResources().getString(R.string.confirm_delete));
        ask.listener = new DeleteConfirmListener(this);
        ask.show();
    }
}
