/*
 * Runs a grid screen that lists the media of one folder and lets the user pick items.
 * requestFolders chooses a folder loader by MediaLoader.modeKey and runs it behind a permission
 * request. Its callback fills the folder dialog, settles folderPath and then calls loadMedia,
 * which loads that folder's items through a loader of the same mode. The grid adapter reads check
 * state from MediaIndex.imageEntries. It opens the preview activity after storing the current list
 * in MediaIndex under folderPath. Folders reload on every resume and pull-to-refresh, and choosing
 * a folder in the dialog reloads only the media.
 */
package com.cy.androidalbumniubility.selector;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import album.LoadAllMediaTask;
import app.album.AllPicturesLoader;
import album.LoadPictureFoldersTask;
import app.album.FolderItemLoader;
import app.album.ImageFolderLoader;
import app.album.FolderListLoader;
import app.album.MediaIndex;
import app.album.MediaLoader;

import com.cy.router.utils.ScreenUtils;

import com.cy.androidalbumniubility.R;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.base.BaseFragment;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.ImageLoader;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.GridItemDecoration;
import com.cy.rvadapterniubility.recyclerview.GridRecyclerView;
import com.cy.rvadapterniubility.refreshrv.GridRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import refresh.RefreshEvent;
import refresh.RefreshListener;

import permission.PermissionUtils;

import model.AlbumFolder;
import model.MediaFolder;
import model.MediaItem;

import callback.ItemsCallback;

import helper.FolderListener;
import listener.MediaLoadedCallback;

public class SelectorImageVideoFragment extends BaseFragment {
    public GridRefreshLayout refreshLayout;
    /**
     * 当前文件夹的路径
     */
    public String folderPath;
    public TextView folderName;
    public SimpleAdapter<MediaItem> adapter;
    /**
     * Holds the folder list. Its adapter is refilled by each requestFolders callback, and its
     * listener switches the folder.
     */
    public DialogFolder folderDialog;

    /**
     * The folder picked when none has been chosen yet, which is the first entry in the loaded
     * list.
     */
    public static final int defaultIndex = 0;

    /**
     * Each mode runs its own folder loader, and every loader reports back through the same
     * onLoaded steps. If modeKey matches none of the cases, nothing is requested.
     */
    public final void requestFolders() {
        switch (MediaLoader.InstanceHolder.instance.modeKey) {
            case "MODE_PIC": {
                // Picture mode asks for the write-storage permission with a prompt string. The
                // other modes go through requestStorageManagerPermission instead.
                PermissionUtils.requestPermissions(activity, activity.getResources().getString(com.cy.router.R.string.storage_permission_ask),
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        new LoadPictureFoldersTask(MediaLoader.InstanceHolder.instance, activity, new ItemsCallback<AlbumFolder>(activity) {
                    @Override
                    public void onLoaded(List<AlbumFolder> folders) {
                        // Ends the refresh spinner first, so it stops even when no folders come
                        // back.
                        refreshLayout.finishRefresh();
                        SimpleAdapter<MediaFolder> adapter = folderDialog.adapter.adapter;
                        // The dialog's list is rebuilt from a copy of the loaded folders, not from
                        // the list object the loader returned.
                        ArrayList<AlbumFolder> dataCopy = new ArrayList<AlbumFolder>(folders);
                        adapter.list.clear();
                        adapter.list.addAll(dataCopy);
                        adapter.notifyDataSetChanged();
                        // With no folders, nothing is marked and no media load starts, so the grid
                        // keeps what it showed before.
                        if (folders.size() == 0) {
                            return;
                        }
                        // Marks the folder already in use. Given folders A, B, C and folderPath B,
                        // index 1 is selected. When folderPath is null, String.equals(null) is
                        // false, so nothing matches.
                        for (int i = 0; i < folders.size(); i++) {
                            if (folders.get(i).path.equals(folderPath)) {
                                folderDialog.adapter.setSelected(i);
                                break;
                            }
                        }
                        // The first load falls back to index 0. A folderPath that is set but
                        // missing from the list stays unchanged, and its media is still requested.
                        if (folderPath == null) {
                            folderPath = folders.get(defaultIndex).path;
                            folderDialog.adapter.setSelected(defaultIndex);
                        }
                        loadMedia(SelectorImageVideoFragment.this);
                    }
                }));
                break;
            }
            case "MODE_VIDEO": {
                // Video mode uses the same steps as above with a different folder loader.
                PermissionUtils.requestStorageManagerPermission(activity, new ImageFolderLoader(MediaLoader.InstanceHolder.instance, activity, new ItemsCallback<AlbumFolder>(activity) {
                    @Override
                    public void onLoaded(List<AlbumFolder> folders) {
                        refreshLayout.finishRefresh();
                        SimpleAdapter<MediaFolder> data = folderDialog.adapter.adapter;
                        ArrayList<AlbumFolder> dataCopy = new ArrayList<AlbumFolder>(folders);
                        data.list.clear();
                        data.list.addAll(dataCopy);
                        data.notifyDataSetChanged();
                        if (folders.size() == 0) {
                            return;
                        }
                        for (int i = 0; i < folders.size(); i++) {
                            if (folders.get(i).path.equals(folderPath)) {
                                folderDialog.adapter.setSelected(i);
                                break;
                            }
                        }
                        if (folderPath == null) {
                            folderPath = folders.get(defaultIndex).path;
                            folderDialog.adapter.setSelected(defaultIndex);
                        }
                        loadMedia(SelectorImageVideoFragment.this);
                    }
                }));
                break;
            }
            // Both mixed modes share the same loader, because the audio case falls through to the
            // video-and-picture case.
            case "MODE_VIDEO_PIC_AUDIO":
            case "MODE_VIDEO_PIC": {
                PermissionUtils.requestStorageManagerPermission(activity, new AllPicturesLoader(MediaLoader.InstanceHolder.instance, activity, new ItemsCallback<AlbumFolder>(activity) {
                    @Override
                    public void onLoaded(List<AlbumFolder> folders) {
                        refreshLayout.finishRefresh();
                        SimpleAdapter<MediaFolder> data = folderDialog.adapter.adapter;
                        ArrayList<AlbumFolder> dataCopy = new ArrayList<AlbumFolder>(folders);
                        data.list.clear();
                        data.list.addAll(dataCopy);
                        data.notifyDataSetChanged();
                        if (folders.size() == 0) {
                            return;
                        }
                        for (int i = 0; i < folders.size(); i++) {
                            if (folders.get(i).path.equals(folderPath)) {
                                folderDialog.adapter.setSelected(i);
                                break;
                            }
                        }
                        if (folderPath == null) {
                            folderPath = folders.get(defaultIndex).path;
                            folderDialog.adapter.setSelected(defaultIndex);
                        }
                        loadMedia(SelectorImageVideoFragment.this);
                    }
                }));
                break;
            }
        }
    }

    /**
     * Static, and reads everything from the fragment passed in. The loader is picked by the same
     * modeKey as requestFolders, it is given the current folderPath, and it reports through
     * MediaLoadedCallback for that fragment.
     */
    public static void loadMedia(SelectorImageVideoFragment selectorImageVideoFragment) {
        switch (MediaLoader.InstanceHolder.instance.modeKey) {
            case "MODE_PIC": {
                PermissionUtils.requestStorageManagerPermission(selectorImageVideoFragment.activity, new FolderItemLoader(MediaLoader.InstanceHolder.instance, selectorImageVideoFragment.activity, selectorImageVideoFragment.folderPath, new MediaLoadedCallback(selectorImageVideoFragment)));
                break;
            }
            case "MODE_VIDEO": {
                PermissionUtils.requestStorageManagerPermission(selectorImageVideoFragment.activity, new FolderListLoader(MediaLoader.InstanceHolder.instance, selectorImageVideoFragment.activity, selectorImageVideoFragment.folderPath, new MediaLoadedCallback(selectorImageVideoFragment)));
                break;
            }
            case "MODE_VIDEO_PIC_AUDIO":
            case "MODE_VIDEO_PIC": {
                PermissionUtils.requestStorageManagerPermission(selectorImageVideoFragment.activity, new LoadAllMediaTask(MediaLoader.InstanceHolder.instance, selectorImageVideoFragment.activity, selectorImageVideoFragment.folderPath, new MediaLoadedCallback(selectorImageVideoFragment)));
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built in onCreate, before any view exists, so that onViewCreated can
        // attach it to the refresh layout.
        adapter = new SimpleAdapter<MediaItem>() {
            @Override
            public int getItemLayoutID(int i, MediaItem data) {
                return R.layout.item_album_item;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder holder, int i, MediaItem data) {
                final BaseViewHolder vh = (BaseViewHolder) holder;
                final MediaItem item = data;
                // The placeholder is set before the asynchronous thumbnail request, so a recycled
                // cell does not show the previous item's picture while the new one loads.
                vh.setImageResource(R.id.iv, R.drawable.default_pic);
                MediaLoader.InstanceHolder.instance.loadThumbnail(activity, item.id, item.isVideo, new SelectorBitmapCallback(SelectorImageVideoFragment.this, vh));
                if (item.isVideo) {
                    vh.setVisible(R.id.iv_play);
                } else {
                    vh.setGone(R.id.iv_play);
                }
                ImageViewSelector viewSelector = (ImageViewSelector) vh.getView(R.id.iv_check);
                // The recycled cell's listener belongs to another item: detached while the state
                // is restored, attached after it, so restoring selects or unselects nothing.
                viewSelector.setOnCheckedChangeListener(null);
                // Check state is always taken from the shared imageEntries map, keyed by path, and
                // never from the item's own flag. The flag is then overwritten to match.
                final boolean checked = MediaIndex.InstanceHolder.INSTANCE.imageEntries.get(item.path) != null ? true : false;
                item.checked = checked;
                if (item.checked) {
                    vh.setVisible(R.id.view_shade);
                } else {
                    vh.setGone(R.id.view_shade);
                }
                viewSelector.setChecked(checked);
                viewSelector.setOnCheckedChangeListener(new SelectorCheckListener2(SelectorImageVideoFragment.this, item, viewSelector, vh));
            }

            @Override
            public void onItemRecycled(BaseViewHolder holder, int i, MediaItem data) {
                // Recycled cells go back to the placeholder image.
                ImageLoader.resetImage(activity, (ImageView) holder.getView(R.id.iv), R.drawable.default_pic);
            }


            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int i, MediaItem data) {
                // Saves a snapshot of the current grid list under folderPath. The preview activity
                // reads it back using the folder path sent in the intent, together with the
                // clicked position.
                MediaIndex.InstanceHolder.INSTANCE.imageItemsByPath.put(folderPath, new ArrayList<MediaItem>(list));
                startActivity(newIntent(SelectorImageVideoPreviewActivity.class)
                        .putExtra("INTENT_KEY_PIC_POSITION_SELECTED", i)
                        .putExtra("INTENT_KEY_FOLEDER_PATH", folderPath));
            }
        };
    }

    /**
     * 实例化当前 UI 布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_selector_image_video, container, false);
    }

    /**
     * 第一次实例化 UI 布局控件
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is created here because it needs the activity. requestFolders callbacks use
        // it, and the first requestFolders call comes from onResume, which runs after this method.
        folderDialog = new DialogFolder(activity);
        folderName = view.findViewById(R.id.tv_folder_name);
        folderDialog.folderListener = new FolderListener() {
            @Override
            public void onFolderSelected(String folder) {
                String showName;
                // The two special path keys stand for combined folders and get localized names.
                // Any real path is shown by its file name.
                if (folder.equals("PATH_ALL_PICTURE")) {
                    showName = getResources().getString(R.string.all_pic_folder_name);
                } else if (folder.equals("PATH_ALL_VIDEO")) {
                    showName = getResources().getString(R.string.all_video_folder_name);
                } else {
                    showName = FileUtils.getFileName(folder);
                }
                folderName.setText(showName);
                // The new path is stored before loadMedia runs, because loadMedia reads folderPath
                // from the fragment.
                folderPath = folder;
                loadMedia(SelectorImageVideoFragment.this);
            }
        };
        view.findViewById(R.id.tv_folder_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folderDialog.show();
            }
        });
        refreshLayout = view.findViewById(R.id.grl);
        refreshLayout.setThemeColor(Color.WHITE);
        GridRecyclerView gridRecyclerView = refreshLayout.getRecyclerView();
        // Four columns, with 1 dp of spacing converted to pixels for this screen.
        gridRecyclerView.spanCount = 4;
        gridRecyclerView.addItemDecoration(new GridItemDecoration(ScreenUtils.dpToPx(activity, 1)));
        //初始化适配器并设置监听
        refreshLayout.setAdapter(adapter, new RefreshListener() {
            @Override
            public void onRefresh(RefreshEvent event) {
                requestFolders();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads folders and media on every return to this screen, so picks made in the preview
        // show up in the grid.
        requestFolders();
    }
}
