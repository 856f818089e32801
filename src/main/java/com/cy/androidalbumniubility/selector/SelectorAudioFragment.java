/*
 * Audio tab of the picker: lists the audio in one folder, with a folder dialog for switching
 * folders and pull-to-refresh. onResume calls loadAudioFolders, which in audio-capable modes goes
 * through the storage permission request with an AudioFolderLoader. Its callback fills the folder
 * dialog, settles on the current folder (the remembered path, or else the first folder) and calls
 * loadAudioList, which asks MediaLoader for that folder's audio with an AudioLoadCallback. Each
 * row's check state comes from MediaIndex.audioEntries keyed by file path. currentFolderPath
 * survives reloads, so a resume or refresh keeps the chosen folder.
 */
package com.cy.androidalbumniubility.selector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.androidalbumniubility.R;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.base.BaseFragment;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.ImageLoader;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.refreshrv.LinearRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.album.AudioFolderLoader;
import app.album.MediaIndex;
import app.album.MediaLoader;

import callback.ItemsCallback;

import helper.AudioLoadCallback;
import helper.FolderListener;

import model.AudioFolder;
import model.AudioItem;

import permission.PermissionUtils;

import refresh.RefreshEvent;
import refresh.RefreshListener;

public class SelectorAudioFragment extends BaseFragment {
    public TextView folderNameView;
    /**
     * Created in onViewCreated, which runs before onResume, so it exists by the time folder
     * results arrive.
     */
    public DialogFolder folderDialog;

    /**
     * Null until the first folder load or a dialog choice sets it.
     */
    public String currentFolderPath;
    public SimpleAdapter<AudioItem> audioAdapter;
    /**
     * Index of the folder chosen when no folder path is remembered yet.
     */
    public static final int defaultIndex = 0;
    public LinearRefreshLayout recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioAdapter = new SimpleAdapter<AudioItem>() {

            @Override
            public int getItemLayoutID(int i, AudioItem audioItem) {
                return R.layout.item_album_audio_item;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder holder, final int position, AudioItem audioItem) {
                BaseViewHolder vh = (BaseViewHolder) holder;
                // Resetting to the placeholder before the async load keeps a reused row from
                // briefly showing the previous cover.
                vh.setImageResource(R.id.iv, R.drawable.album_default);
                ImageLoader.loadUri(activity, audioItem.coverUri, R.drawable.album_default, (ImageView) vh.getView(R.id.iv));
                vh.setText(R.id.tv_title, audioItem.title);
                vh.setText(R.id.tv_artist, audioItem.artist);

                // The row's check box is hidden outside select mode (the album's own list); the picker always selects.
                vh.setVisible(R.id.ivs_check);
                final ImageViewSelector selector = (ImageViewSelector) vh.getView(R.id.ivs_check);
                // Detached while the state is restored, attached after it (see the picture grid).
                selector.setOnCheckedChangeListener(null);

                String key = audioItem.path;
                // The item's flag is recomputed from the shared index on every bind, so it follows
                // selections made elsewhere. An item whose path is a key in audioEntries shows as
                // checked.
                audioItem.selected = MediaIndex.InstanceHolder.INSTANCE.audioEntries.get(key) != null;
                selector.setChecked(audioItem.selected);
                // A new listener is made for each bind so it refers to the item now shown in this
                // row.
                selector.setOnCheckedChangeListener(new SelectorCheckListener(SelectorAudioFragment.this, audioItem, selector));
            }


            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, AudioItem item) {
                // Stores a copy of the current list under the current folder path, so later
                // changes to the adapter list don't alter the stored one.
                MediaIndex.InstanceHolder.INSTANCE.audioItemsByPath.put(currentFolderPath, new ArrayList<>(list));
            }


            @Override
            public void onItemRecycled(BaseViewHolder holder, int position, AudioItem audioItem) {
                // Returns recycled rows to the placeholder image.
                ImageLoader.resetImage(activity, (ImageView) holder.getView(R.id.iv), R.drawable.album_default);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_selector_audio, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Folders are reloaded on every resume, so media added while away appears.
        loadAudioFolders();
    }

    public final void loadAudioFolders() {
        String curMode = MediaLoader.InstanceHolder.instance.modeKey;
        // In picture- or video-only modes this tab loads nothing.
        switch (curMode) {
            case "MODE_AUDIO":
            case "MODE_VIDEO_PIC_AUDIO":
                MediaLoader loader = MediaLoader.InstanceHolder.instance;
                ItemsCallback<AudioFolder> foldersCallback = new ItemsCallback<AudioFolder>(activity) {
                    @Override
                    public void onLoaded(List<AudioFolder> folders) {
                        // The refresh indicator is stopped for every result, including an empty
                        // one.
                        recyclerView.finishRefresh();
                        SimpleAdapter adapter = folderDialog.adapter.adapter;
                        ArrayList<AudioFolder> list = new ArrayList<>(folders);
                        adapter.list.clear();
                        adapter.list.addAll(list);
                        adapter.notifyDataSetChanged();
                        // With no folders the dialog is emptied, no folder is chosen and no audio
                        // list is requested.
                        if (folders.size() == 0) {
                            return;
                        }
                        // Highlights the remembered folder. If it is gone, nothing is highlighted
                        // and the old path is still used for the list load below.
                        for (int i = 0; i < folders.size(); i++) {
                            if (folders.get(i).path.equals(currentFolderPath)) {
                                folderDialog.adapter.setSelected(i);
                                break;
                            }
                        }
                        // First load only: with folders [A, B] and no path yet, A at index 0
                        // becomes current and highlighted.
                        if (currentFolderPath == null) {
                            currentFolderPath = folders.get(defaultIndex).path;
                            folderDialog.adapter.setSelected(defaultIndex);
                        }
                        // Each folder load ends by reloading the list for the current folder.
                        loadAudioList(SelectorAudioFragment.this);
                    }
                };
                // The folder loader is handed to the permission request rather than run directly
                // here.
                PermissionUtils.requestStorageManagerPermission(activity, new AudioFolderLoader(loader, activity, foldersCallback));
                break;
        }
    }

    /**
     * Static and taking the fragment so the folder callback and the folder listener can both call
     * it.
     */
    public static void loadAudioList(SelectorAudioFragment fragment) {
        String curMode = MediaLoader.InstanceHolder.instance.modeKey;
        switch (curMode) {
            case "MODE_AUDIO":
            case "MODE_VIDEO_PIC_AUDIO":
                MediaLoader.InstanceHolder.instance.loadAudios(fragment.activity, fragment.currentFolderPath, new AudioLoadCallback(fragment));
                break;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new dialog is built for each view, replacing any earlier one.
        folderDialog = new DialogFolder(activity);
        folderNameView = view.findViewById(R.id.tv_folder_name);
        folderDialog.folderListener = new FolderListener() {
            @Override
            public void onFolderSelected(String folderPath) {
                // The "PATH_ALL_AUDIO" path shows the all-audio label; any other path shows just
                // its file name.
                folderNameView.setText(folderPath.equals("PATH_ALL_AUDIO") ?
                        getResources().getString(R.string.all_audio) : FileUtils.getFileName(folderPath));
                // Remembered so later folder reloads keep this folder selected.
                currentFolderPath = folderPath;
                loadAudioList(SelectorAudioFragment.this);
            }
        };
        view.findViewById(R.id.tv_folder_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                folderDialog.show();
            }
        });
        recyclerView = view.findViewById(R.id.lrl);
        recyclerView.setRefreshMode(-1);
        recyclerView.setAdapter(audioAdapter, new RefreshListener() {
            @Override
            public void onRefresh(RefreshEvent e) {
                // A pull reloads the folders, and that in turn reloads the current folder's audio.
                loadAudioFolders();
            }
        });
    }
}
