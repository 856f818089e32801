/*
 * Shows audio folders in a three-column grid and adds a long-press selection mode for sharing or
 * deleting whole folders. The "KEY_IS_OVERALL" argument picks one of two modes. In overall mode
 * the list is the cached CancelSource audioFolders, kept current by EventBus events. In the other
 * mode folders are reloaded through a storage permission request and AudioFolderLoader on every
 * resume and on pull-to-refresh. Selection lives in selectedItems, keyed by adapter position;
 * bindDataToView, the select-all checkbox and the share and delete buttons read it, and
 * exitSelectMode resets it.
 */
package com.cy.album;

import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ads.router.AdManager;
import app.filter.FilterUtils;
import app.album.CancelSource;
import app.album.ActivityItemBatchRunner;
import app.album.AudioFolderLoader;
import app.album.ListCallback;
import app.album.MediaLoader;
import app.album.ui.AlbumAudioListCallback;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.base.BaseActivity;
import com.cy.router.base.BaseFragment;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.LifecycleUtils;
import com.cy.router.utils.ShareUtils;
import com.cy.router.utils.ThreadUtils;
import com.cy.router.utils.ToastUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.refreshrv.GridRefreshLayout;

import refresh.RefreshEvent;
import refresh.RefreshListener;
import permission.PermissionUtils;
import permission.ToastDeniedHandler;
import model.AudioFolder;
import model.AudioItem;
import model.MediaPosition;
import event.BusEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumAudioFragment extends BaseFragment {
    public static final int INITIAL_POSITION = 0;
    /**
     * Read from the arguments in onCreate; it decides where the folder list comes from and how it
     * is refreshed, shared and deleted.
     */
    public boolean isOverall = false;
    public GridRefreshLayout refreshLayout;
    public SimpleAdapter<AudioFolder> adapter;

    public TextView countText;
    public ViewGroup menuLayout;
    public ImageViewSelector selectAllCheck;
    /**
     * Keys are adapter positions of selected folders and values are empty strings, so only a key's
     * presence matters; size() is the count shown in countText.
     */
    public SparseArray<String> selectedItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key yields false, which selects the loader-driven mode.
        isOverall = getArguments().getBoolean("KEY_IS_OVERALL");
        // Only overall instances subscribe, matching onMessageEvent, which acts only when
        // isOverall is set.
        if (isOverall)
            EventBus.getDefault().register(this);
        adapter = new SimpleAdapter<AudioFolder>() {
            @Override
            public int getItemLayoutID(int position, AudioFolder item) {
                return R.layout.item_album_audio_folder;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder holder, int position, AudioFolder item) {
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                // Only the non-overall mode loads a cover here; onItemRecycled puts the default
                // drawable back either way.
                if (!isOverall)
                    ImageLoader.loadUri(activity, item.coverUri, com.cy.androidalbumniubility.R.drawable.album_default, (ImageView) viewHolder.getView(R.id.iv));
                viewHolder.setText(R.id.tv_name, item.name);
                viewHolder.setText(R.id.tv_count, String.valueOf(item.count));
                // Check controls appear only while the long-press menu is visible; the checked
                // state and the mask both come from whether this position is a key in
                // selectedItems.
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    viewHolder.setVisible(R.id.layout_check);
                    ImageViewSelector imageViewSelector = (ImageViewSelector) viewHolder.getView(R.id.ivs_check);
                    // Holders are reused, so every bind attaches a fresh listener tied to the
                    // current position.
                    imageViewSelector.setOnCheckedChangeListener(new AudioItemSelectListener(AlbumAudioFragment.this, viewHolder, position));
                    imageViewSelector.setChecked(selectedItems.get(position) == null ? false : true);
                    viewHolder.getView(R.id.view_mask).setVisibility(selectedItems.get(position) == null ? View.GONE : View.VISIBLE);
                } else {
                    viewHolder.setGone(R.id.layout_check);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, AudioFolder item) {
                // Passes the mode along with the folder name and path so the next screen can use
                // the same data source.
                startActivity(newIntent(FolderAudioActivity.class)
                        .putExtra("INTENT_KEY_FOLEDER_NAME", item.name)
                        .putExtra("INTENT_KEY_FOLEDER_PATH", item.path)
                        .putExtra("KEY_IS_OVERALL", isOverall));
            }

            @Override
            public void onItemLongClick(BaseViewHolder holder, int position, AudioFolder item) {
                // A long press only enters selection mode; once the menu is open, further long
                // presses do nothing.
                if (menuLayout.getVisibility() != View.VISIBLE) {
                    //振动
                    FilterUtils.vibrate(activity);
                    //监听返回键
                    ((BaseActivity) activity).addBackListener(new AlbumAudioBackListener(AlbumAudioFragment.this));
                    //打开长按菜单
                    menuLayout.setVisibility(View.VISIBLE);
                    //默认选择长按项
                    selectedItems.put(position, "");
                    //刷新大小
                    countText.setText(activity.getResources().getString(R.string.chosen) + selectedItems.size() + activity.getResources().getString(R.string.item));
                    //适配器通知全部刷新
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onItemRecycled(BaseViewHolder holder, int position, AudioFolder item) {
                // Resets the image so a reused holder does not briefly show another folder's
                // cover.
                ImageLoader.resetImage(activity, (ImageView) holder.getView(R.id.iv), com.cy.androidalbumniubility.R.drawable.album_default);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album_audio, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countText = view.findViewById(R.id.tv_count);
        refreshLayout = view.findViewById(R.id.grl);
        refreshLayout.setThemeColor(getThemeColor());
        // Pull-to-refresh is enabled only in non-overall mode, where the listener below reloads
        // folders after a storage permission request.
        refreshLayout.refreshEnabled = !isOverall;
        refreshLayout.getRecyclerView().spanCount = 3;
        refreshLayout.setAdapter(adapter, new RefreshListener() {
            @Override
            public void onRefresh(RefreshEvent event) {
                PermissionUtils.requestStorageManagerPermission(activity, new AudioFolderLoader(MediaLoader.InstanceHolder.instance, activity, new AlbumAudioListCallback(AlbumAudioFragment.this, activity)));
            }
        });
        if (isOverall)
            adapter.setList(CancelSource.InstanceHolder.INSTANCE.audioFolders);

        menuLayout = view.findViewById(R.id.layout_menu);
        // Created here rather than in onCreate, so selection does not survive a recreated view.
        selectedItems = new SparseArray<>();

        selectAllCheck = view.findViewById(R.id.ivs_select_all);
        selectAllCheck.setOnCheckedChangeListener(new ImageViewSelector.ImageViewSelectorListener() {
            @Override
            public void onCheckedChanged(ImageViewSelector imageViewSelector, boolean on) {
                // Unchecking clears every selection; checking adds every position from 0 to
                // getItemCount() - 1, so with 5 folders the keys are 0 to 4 and the count reads 5.
                if (!on) {
                    selectedItems.clear();
                } else {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        selectedItems.put(i, "");
                    }
                }
                //刷新大小
                countText.setText(activity.getResources().getString(R.string.chosen) + selectedItems.size() + activity.getResources().getString(R.string.item));
                adapter.notifyDataSetChanged();
            }
        });
        //分享
        view.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItems.size() == 0) {
                    ToastUtils.showToast(activity, getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
                    return;
                }
                ArrayList<Uri> uris = new ArrayList<>();
                // A one-element array lets the anonymous callbacks decrement a shared counter that
                // starts at the number of selected folders.
                final int[] pending = {selectedItems.size()};
                for (int i = 0; i < selectedItems.size(); i++) {
                    // Keys are folder positions in adapter.list, so items must not be reordered
                    // while selecting.
                    int folderIndex = selectedItems.keyAt(i);
                    if (isOverall) {
                        // Overall mode reads each folder's items synchronously from the cache,
                        // keyed by folder path.
                        for (AudioItem path : (List<AudioItem>) CancelSource.InstanceHolder.INSTANCE.audioItems.get(adapter.list.get(folderIndex).path)) {
                            uris.add(ShareUtils.toUri(activity, path.path));
                        }
                    } else {
                        // Otherwise the folder's audios load through a callback, and each result
                        // is appended to the same uris list; the last one shares.
                        MediaLoader.InstanceHolder.instance.loadAudios(activity, adapter.list.get(folderIndex).path, new ListCallback<AudioItem>() {
                            @Override
                            public void onResult(List<AudioItem> data) {
                                for (AudioItem path : data) {
                                    uris.add(ShareUtils.toUri(activity, path.path));
                                }
                                // With 3 folders selected, pending goes 3→2→1→0, and only the
                                // third callback triggers the share.
                                if (--pending[0] == 0) ShareUtils.shareMultiple(activity, uris);
                            }
                        });
                    }
                }
                // In overall mode every URI was gathered synchronously in the loop, so sharing
                // happens right after it.
                if (isOverall) ShareUtils.shareMultiple(activity, uris);
            }
        });
        //删除
        view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same empty-selection guard as share: nothing is asked or deleted when no folder
                // is selected.
                if (selectedItems.size() == 0) {
                    ToastUtils.showToast(activity, getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
                    return;
                }
                DialogAsk dialogAsk = getAskDialog();
                dialogAsk.setTitle(getResources().getString(R.string.confirm_delete));
                dialogAsk.listener = new DialogAsk.AskListener() {
                    @Override
                    public void onCancel(View v) {

                    }

                    @Override
                    public void onConfirm(View v) {
                        // Deletion starts only after storage permission is granted, then runs in a
                        // background task behind the loading dialog.
                        PermissionUtils.requestStorageManagerPermission(activity, new ToastDeniedHandler(activity) {
                            @Override
                            public void onGranted() {
                                getLoadingDialog().show();
                                ThreadUtils.ThreadUtilsHolder.INSTANCE.execute(activity, getLoadingDialog(), new ThreadUtils.BackgroundTask<Short>() {
                                    @Override
                                    public Short doInBackground() {
                                        // Walks the selected entries from last to first and stops
                                        // early once the cancelled flag is set.
                                        for (int i = selectedItems.size() - 1; i >= 0 && !cancelled; i--) {
                                            int folderIndex = selectedItems.keyAt(i);
                                            if (isOverall) {
                                                // Overall mode deletes file by file from the cached
                                                // list; the other mode hands the whole folder to
                                                // ActivityItemBatchRunner.
                                                List<AudioItem> list = CancelSource.InstanceHolder.INSTANCE.audioItems.get(adapter.list.get(folderIndex).path);
                                                for (int j = 0; j < list.size() && !cancelled; j++) {
                                                    MediaLoader.InstanceHolder.instance.deleteFileNested(activity, list.get(j).path);
                                                }
                                            } else {
                                                // Non-overall mode hands each folder path to an
                                                // ActivityItemBatchRunner bound to the activity and
                                                // the loading dialog.
                                                LifecycleUtils.bindLifecycle(activity, getLoadingDialog(), new ActivityItemBatchRunner(MediaLoader.InstanceHolder.instance, activity, adapter.list.get(folderIndex).path));
                                            }
                                        }
                                        // The result is not used; onPostExecute only needs
                                        // completion.
                                        return null;
                                    }

                                    @Override
                                    public void onPostExecute(Short result) {
                                        // After deleting, the dialog closes and selection mode
                                        // ends before the list is refreshed, so no stale positions
                                        // stay selected.
                                        AdManager.Holder.INSTANCE.showInterstitialIfDue(activity);
                                        getLoadingDialog().dismiss();
                                        exitSelectMode();
                                        if (isOverall) {
                                            //通知概览刷新
                                            EventBus.getDefault().post(new BusEvent<>("KEY_EVENT_FILE_DELETE", 0));
                                        } else {
                                            // Non-overall mode reloads the folder list the same
                                            // way as pull-to-refresh.
                                            PermissionUtils.requestStorageManagerPermission(activity, new AudioFolderLoader(MediaLoader.InstanceHolder.instance, activity, new AlbumAudioListCallback(AlbumAudioFragment.this, activity)));
                                        }
                                    }
                                });
                            }
                        });
                    }
                };
                dialogAsk.show();
            }
        });
    }

    /**
     * Each field is null-checked because this can run before onViewCreated has assigned the views;
     * it always returns true.
     */
    public boolean exitSelectMode() {
        if (selectAllCheck != null)
            selectAllCheck.setChecked(false);
        if (menuLayout != null)
            menuLayout.setVisibility(View.GONE);
        if (selectedItems != null)
            selectedItems.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the non-overall list current after returning from
        // another screen.
        if (!isOverall)
            PermissionUtils.requestStorageManagerPermission(activity, new AudioFolderLoader(MediaLoader.InstanceHolder.instance, activity, new AlbumAudioListCallback(this, activity)));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        String tag = event.key;
        // Keys other than the two below are ignored.
        switch (tag) {
            case "KEY_EVENT_CANCEL_CLEARED":
                if (isOverall) {
                    // Selection is cleared before the list is emptied, so no positions remain
                    // selected for rows that no longer exist.
                    exitSelectMode();
                    adapter.clear();
                }
                break;
            case "KEY_EVENT_AUDIO_SCANED":
                if (isOverall) {
                    // The whole list is replaced, then only the reported position is redrawn.
                    // event.value must be a MediaPosition here.
                    adapter.setList(CancelSource.InstanceHolder.INSTANCE.audioFolders);
                    // Only the reported position is redrawn after the list is replaced.
                    adapter.notifyItemChanged(((MediaPosition) event.value).position);
                }
                break;
        }
    }
}
