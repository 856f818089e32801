/*
 * Shows the per-folder menu for the file list and carries out delete or share on that folder's
 * files. The menu dialog is built once and kept on the fragment. In the overall view, the files
 * come from CancelSource's map keyed by folder path. Otherwise, delete runs a DialogLoadTask on
 * the folder through a storage-permission request, and share first loads the folder's documents
 * through MediaLoader. After a delete, the overall view posts a delete event, while the normal
 * view may show an interstitial and then rescans its files.
 */
package com.cy.album;

import android.net.Uri;
import android.view.View;

import app.album.CancelSource;
import app.album.DialogLoadTask;
import app.album.ListCallback;
import app.album.MediaLoader;
import app.album.TaskCallback;

import com.cy.album.dialog.DialogFileMenu;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.utils.ShareUtils;

import ads.router.AdManager;
import permission.PermissionUtils;
import model.FileFolder;
import model.FileItem;
import event.BusEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FileMenuClickListener implements View.OnClickListener {

    public final AlbumFileFragment$Adapter fragmentRef;
    /**
     * Folder whose path keys both the cached file map and the loading calls.
     */
    public final FileFolder item;

    public FileMenuClickListener(AlbumFileFragment$Adapter adapter, FileFolder item) {
        fragmentRef = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
                      // Created lazily and reused on later clicks on any folder.
                      if (fragmentRef.fragment.fileMenuDialog == null){
                          fragmentRef.fragment.fileMenuDialog = new DialogFileMenu(fragmentRef.fragment.activity);
                      }
                      // Each click passes a new listener bound to this click's folder.
                      fragmentRef.fragment.fileMenuDialog.showWithPath(fragmentRef.fragment.activity, null, new DialogFileMenu.FileMenuListener() {
                          @Override
                          public void onDelete() {
                              // Delete asks for confirmation first; nothing is removed on cancel.
                              DialogAsk dialogAsk = fragmentRef.fragment.getAskDialog();
                              dialogAsk.setTitle(fragmentRef.fragment.getResources().getString(R.string.confirm_delete));
                              dialogAsk.listener = new DialogAsk.AskListener() {
                                  @Override
                                  public void onConfirm(View v) {

                                      if (fragmentRef.fragment.isOverall){
                                          // Files cached for this folder path in CancelSource's
                                          // map, read through an unchecked cast.
                                          List<FileItem> bucketList = (List<FileItem>) CancelSource.InstanceHolder.INSTANCE.fileItems.get(item.path);
                                          for (FileItem fileItem : bucketList) {
                                              // Files are deleted one at a time, and a single
                                              // event follows once the loop ends.
                                              MediaLoader.InstanceHolder.instance.deleteFileNested(fragmentRef.fragment.activity, fileItem.path);
                                          }
                                          // OverallFragment handles this key by rescanning all
                                          // media.
                                          EventBus.getDefault().post(new BusEvent<>("KEY_EVENT_FILE_DELETE", 0));
                                      }else {
                                          MediaLoader mediaLoader = MediaLoader.InstanceHolder.instance;
                                          // The deletion task runs only through the
                                          // storage-manager permission request, with the folder
                                          // path as its target and the callback run when it
                                          // finishes.
                                          PermissionUtils.requestStorageManagerPermission(fragmentRef.fragment.activity, new DialogLoadTask(mediaLoader,
                                                  fragmentRef.fragment.activity, fragmentRef.fragment.activity, null, item.path, new TaskCallback() {
                                              @Override
                                              public void onComplete() {
                                                  // An interstitial may show first, and then the
                                                  // fragment rescans so the list reflects the
                                                  // deletion.
                                                  AdManager.Holder.INSTANCE.showInterstitialIfDue(fragmentRef.fragment.activity);
                                                  AlbumFileFragment.scanFiles(fragmentRef.fragment);
                                              }
                                          }));
                                      }
                                  }

                                  @Override
                                  public void onCancel(View v) {

                                  }
                              };
                              dialogAsk.show();
                          }

                          @Override
                          public void onShare() {
                              // Shared by both branches. In the second branch it is filled inside
                              // the asynchronous callback, so the variable must stay effectively
                              // final.
                              ArrayList<Uri> uris = new ArrayList<>();
                              if (fragmentRef.fragment.isOverall){
                                  List<FileItem> bucketList = (List<FileItem>) CancelSource.InstanceHolder.INSTANCE.fileItems.get(item.path);
                                  for (FileItem fileItem : bucketList) {
                                      uris.add(ShareUtils.toUri(fragmentRef.fragment.activity, fileItem.path));
                                  }
                                  // All of the folder's files go into one multi-share.
                                  ShareUtils.shareMultiple(fragmentRef.fragment.activity, uris);
                              }else {
                                  // Sharing waits for the folder's documents to load and happens
                                  // only once the list arrives.
                                  MediaLoader.InstanceHolder.instance.loadDocuments(fragmentRef.fragment.activity, item.path, new ListCallback<FileItem>() {
                                      @Override
                                      public void onResult(List<FileItem> fileItems) {
                                          for (FileItem fileItem : fileItems) {
                                              uris.add(ShareUtils.toUri(fragmentRef.fragment.activity, fileItem.path));
                                          }
                                          ShareUtils.shareMultiple(fragmentRef.fragment.activity, uris);
                                      }
                                  });
                              }

                          }
                      });
                      fragmentRef.fragment.fileMenuDialog.show();
    }
}
