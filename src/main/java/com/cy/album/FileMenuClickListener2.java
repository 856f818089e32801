package com.cy.album;

import android.view.View;

import ads.router.AdManager;
import app.album.MediaLoader;
import app.album.TaskCallback;
import com.cy.album.dialog.DialogFileMenu;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.utils.ShareUtils;
import model.FileItem;
import event.BusEvent;

/**
 * Opens the shared file menu for one row and binds delete and share to this row's item and
 * position.
 */
public class FileMenuClickListener2 implements View.OnClickListener {
    public final FolderFileActivity.FileAdapter activity;
    public final FileItem item;
    public final int position;

    public FileMenuClickListener2(FolderFileActivity.FileAdapter activity, FileItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The menu dialog is created once per host, and each tap passes in a new listener.
        if (activity.host.menuDialog == null) {
            activity.host.menuDialog = new DialogFileMenu(activity.host);
        }
        activity.host.menuDialog.showWithPath(activity.host, item.path, new DialogFileMenu.FileMenuListener() {
            @Override
            public void onDelete() {
                // The ask dialog comes from the host and is shared, so its listener is reassigned
                // before every show.
                DialogAsk star = activity.host.getAskDialog();
                star.setTitle(activity.host.getResources().getString(R.string.confirm_delete));
                star.listener = new DialogAsk.AskListener() {
                    @Override
                    public void onConfirm(View v) {
                        MediaLoader.InstanceHolder.instance.deleteFile(activity.host, item.path, new TaskCallback() {
                            @Override
                            public void onComplete() {
                                AdManager.Holder.INSTANCE.showInterstitialIfDue(activity.host);
                                FolderFileActivity aty = activity.host;
                                // In overall mode only this row is removed, and the screen
                                // finishes when none are left. Otherwise the folder's file list is
                                // reloaded.
                                if (aty.isOverall) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new BusEvent<>("KEY_EVENT_FILE_DELETE", 0));
                                    activity.host.adapter.remove(position);
                                    if (activity.host.adapter.getItemCount() == 0) activity.host.finish();
                                } else FolderFileActivity.loadFiles(aty);
                            }
                        });
                    }

                    @Override
                    public void onCancel(View v) {

                    }
                };
                star.show();
            }

            @Override
            public void onShare() {
                ShareUtils.shareAudio(activity.host, item.path);
            }
        });
    }
}
