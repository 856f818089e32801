/*
 * Opens the activity's single file menu for one file row and supplies its share and delete
 * actions. Delete reuses the activity's ask dialog; on confirmation MediaLoader deletes the file,
 * an interstitial may be shown, and the list is then trimmed in place or reloaded. Share sends the
 * one file through the multi-file share path.
 */
package com.cy.album;

import android.net.Uri;
import android.view.View;

import ads.router.AdManager;
import app.album.MediaLoader;
import app.album.TaskCallback;
import com.cy.album.dialog.DialogFileMenu;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.utils.ShareUtils;
import java.util.ArrayList;

import model.FileItem;
import event.BusEvent;

public class FileMenuClickListener2 implements View.OnClickListener {
    public final FileAdapter fileAdapter;
    public final FileItem item;
    public final int position;

    public FileMenuClickListener2(FileAdapter fileAdapter, FileItem item, int position) {
        this.fileAdapter = fileAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The menu dialog is built once per activity and reused; showWithPath swaps in a new
        // listener bound to this row's item and position on every click.
        if (fileAdapter.folderActivity.menuDialog == null) {
            fileAdapter.folderActivity.menuDialog = new DialogFileMenu(fileAdapter.folderActivity);
        }
        fileAdapter.folderActivity.menuDialog.showWithPath(fileAdapter.folderActivity, item.path, new DialogFileMenu.FileMenuListener() {
            @Override
            public void onDelete() {
                DialogAsk askDialog = fileAdapter.folderActivity.getAskDialog();
                askDialog.setTitle(fileAdapter.folderActivity.getResources().getString(R.string.confirm_delete));
                // The ask dialog is shared too, so its listener is overwritten with one for this
                // file each time delete is chosen.
                askDialog.listener = new DialogAsk.AskListener() {
                    @Override
                    public void onConfirm(View v) {
                        MediaLoader.InstanceHolder.instance.deleteFile(fileAdapter.folderActivity, item.path, new TaskCallback() {
                            @Override
                            public void onComplete() {
                                AdManager.Holder.INSTANCE.showInterstitialIfDue(fileAdapter.folderActivity);
                                FolderFileActivity aty = fileAdapter.folderActivity;
                                // In the overall view the event is posted with 0, the row at the
                                // position captured when the menu opened is removed, and the
                                // activity finishes once the adapter is empty; in a folder view
                                // the files are reloaded instead.
                                if (aty.isOverall) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new BusEvent<>("KEY_EVENT_FILE_DELETE", 0));
                                    fileAdapter.folderActivity.adapter.remove(position);
                                    if (fileAdapter.folderActivity.adapter.getItemCount() == 0) fileAdapter.folderActivity.finish();
                                } else FolderFileActivity.loadFiles(aty);
                            }
                        });
                    }

                    @Override
                    public void onCancel(View v) {

                    }
                };
                askDialog.show();
            }

            @Override
            public void onShare() {
                ArrayList<Uri> uris = new ArrayList<>();
                uris.add(ShareUtils.toUri(fileAdapter.folderActivity, item.path));
                ShareUtils.shareMultiple(fileAdapter.folderActivity, uris);
            }
        });
    }
}
