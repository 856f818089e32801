/*
 * Handles the delete confirmation for the row held by its AudioMenuCallback. It deletes the file
 * through MediaLoader; when that completes, an interstitial may be shown and the list is updated.
 */
package com.cy.album;

import android.view.View;

import ads.router.AdManager;
import app.album.MediaLoader;
import app.album.TaskCallback;
import com.cy.router.dialog.DialogAsk;
import event.BusEvent;

public class DeleteConfirmListener implements DialogAsk.AskListener {
    public final AudioMenuCallback parent;

    public DeleteConfirmListener(AudioMenuCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(View v) {
        MediaLoader.InstanceHolder.instance.deleteFile(parent.listener.activity, parent.listener.item.path, new TaskCallback() {
            @Override
            public void onComplete() {
                AdManager.Holder.INSTANCE.showInterstitialIfDue(parent.listener.activity);
                FolderAudioActivity aty = parent.listener.activity;
                // In the overall view the row at the stored position is removed in place, and the
                // screen closes once no rows remain (deleting the only row finishes it); otherwise
                // the folder's audios are reloaded.
                if (aty.overall) {
                    // -1 names no row: the screen's own subscriber must not remove one; the next
                    // line removes the deleted row.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BusEvent<>("KEY_EVENT_FILE_DELETE", -1));
                    parent.listener.activity.adapter.remove(parent.listener.position);
                    if (parent.listener.activity.adapter.getItemCount() == 0) parent.listener.activity.finish();
                } else FolderAudioActivity.loadAudios(aty);
            }
        });
    }

    @Override
    public void onCancel(View v) {

    }
}
