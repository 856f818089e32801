/*
 * Shows a grid of album folders (cover, name, item count, play badge for video) and a multi-select
 * mode for sharing or deleting everything in the chosen folders. The KEY_IS_OVERALL argument picks
 * the mode: overall instances read folders and items from CancelSource.InstanceHolder.INSTANCE,
 * have pull-to-refresh off and react to EventBus events, while other instances reload through
 * MediaLoader on refresh, on resume and after a delete. Selection state is split between
 * checkedPositions (adapter positions) and menuLayout's visibility (selection mode on or off), and
 * bindDataToView reads both. GIF covers are decoded into GifDrawables kept in gifDrawables until
 * their holder is recycled or the view is destroyed. The adapter is built in onCreate and the
 * views it reads are assigned in onCreateView, so binding relies on that order.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.album.CancelSource;
import app.album.ListCallback;
import app.album.MediaLoader;
import model.AlbumFolder;
import model.MediaItem;
import model.MediaPosition;
import app.album.ui.AlbumImageVideoListCallback;
import event.BusEvent;
import app.filter.FilterUtils;
import refresh.RefreshEvent;
import refresh.RefreshListener;
import ads.router.AdManager;
import permission.PermissionUtils;
import permission.ToastDeniedHandler;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.base.BaseActivity;
import com.cy.router.base.BaseFragment;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.ShareUtils;
import com.cy.router.utils.ThreadUtils;
import com.cy.router.utils.ToastUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.refreshrv.GridRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

public class AlbumImageVideoFragment extends BaseFragment {
    public static final int ZERO_INDEX = 0;
    /**
     * Its visibility is the selection-mode flag: VISIBLE means checkboxes are drawn and long
     * clicks no longer start a new selection.
     */
    public ViewGroup menuLayout;
    public ImageViewSelector selectAllCheck;
    /**
     * Keys are adapter positions and values are always "". It is created in onCreateView, so it is
     * null until the view exists.
     */
    public SparseArray<String> checkedPositions; // 选中的位置，作为集合使用
    public TextView countText;
    public GridRefreshLayout refreshLayout;
    public View rootView;
    public SimpleAdapter<AlbumFolder> folderAdapter;
    /**
     * Keyed by cover path, so onItemRecycled and onDestroyView can find each decoded GIF again to
     * stop and recycle it.
     */
    public Map<String, GifDrawable> gifDrawables;

    /**
     * The flag travels in the arguments Bundle, and onCreate reads it back from there, so
     * instances must be built through this method.
     */
    public static AlbumImageVideoFragment newInstance(boolean isOverall) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_OVERALL", isOverall);
        AlbumImageVideoFragment fragment = new AlbumImageVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isOverall = false;

    /**
     * Leaves selection mode: unchecks select-all, hides the menu, empties the selection and
     * redraws so the checkboxes go away. Each step is null-checked because it may run before
     * onCreateView has assigned the views. It always returns true.
     */
    public boolean clearSelection() {
        if (selectAllCheck != null) {
            selectAllCheck.setChecked(false);
        }
        if (menuLayout != null) {
            menuLayout.setVisibility(View.GONE);
        }
        if (checkedPositions != null) {
            checkedPositions.clear(); // 去掉选中的效果
        }
        if (folderAdapter != null) {
            folderAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment was built by newInstance.
        isOverall = getArguments().getBoolean("KEY_IS_OVERALL");
        // Only overall instances subscribe, and onMessageEvent also acts only in that mode.
        if (isOverall) {
            EventBus.getDefault().register(this);
        }
        gifDrawables = new HashMap<>();
        folderAdapter = new SimpleAdapter<AlbumFolder>() {
            @Override
            public int getItemLayoutID(int viewType, AlbumFolder albumFolder) {
                return R.layout.item_album_folder;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder vh, int i, AlbumFolder item) {
                BaseViewHolder holder = (BaseViewHolder) vh;
                AlbumFolder folder = item;
                // A cover ending in ".gif" is decoded into an animated drawable and tracked for
                // release. If decoding throws, the ImageView is left as it was.
                if (folder.coverPath.endsWith(".gif")) {
                    GifDrawable gifDrawable = null;
                    try {
                        gifDrawable = new GifDrawable(folder.coverPath);
                    } catch (Exception ignore) {
                    }
                    if (gifDrawable != null) {
                        gifDrawables.put(folder.coverPath, gifDrawable);
                        ((ImageView) holder.getView(R.id.iv)).setImageDrawable(gifDrawable);
                    }
                } else if (isOverall || folder.coverPath.endsWith(".webp")) {
                    ImageLoader.loadInto(activity, folder.coverPath, com.cy.androidalbumniubility.R.drawable.default_pic, (ImageView) holder.getView(R.id.iv));
                } else {
                    MediaLoader.InstanceHolder.instance.displayThumbnail(activity, folder.path, folder.id, folder.isVideo, com.cy.androidalbumniubility.R.drawable.default_pic, (ImageView) holder.getView(R.id.iv));
                }
                holder.setText(R.id.tv_name, folder.name);
                holder.setText(R.id.tv_count, String.valueOf(folder.count));
                if (folder.isVideo) {
                    holder.setVisible(R.id.iv_play);
                } else {
                    holder.setGone(R.id.iv_play);
                }
                // In selection mode each bind installs a fresh listener for the current position
                // i, then sets the check and the dark mask from whether i is in checkedPositions.
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    holder.setVisible(R.id.layout_check);
                    ImageViewSelector checked = (ImageViewSelector) holder.getView(R.id.ivs_check);
                    checked.setOnCheckedChangeListener(new ImageVideoItemSelectListener(AlbumImageVideoFragment.this, holder, i));
                    checked.setChecked(checkedPositions.get(i) != null);
                    holder.getView(R.id.view_mask).setVisibility(checkedPositions.get(i) == null ? View.GONE : View.VISIBLE);
                } else {
                    holder.setGone(R.id.layout_check);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int i, AlbumFolder item) {
                BaseViewHolder holder = (BaseViewHolder) vh;
                AlbumFolder folder = item;
                // The "PATH_ALL_VIDEO" pseudo-folder opens its own screen without the overall
                // flag. Every other folder opens the generic folder screen and passes the flag on.
                if (folder.path.equals("PATH_ALL_VIDEO")) {
                    startActivity(newIntent(FolderAllVideoActivity.class)
                                          .putExtra("INTENT_KEY_FOLEDER_NAME", folder.name)
                                          .putExtra("INTENT_KEY_FOLEDER_PATH", folder.path));
                } else {
                    startActivity(newIntent(FolderImageVideoActivity.class)
                                          .putExtra("INTENT_KEY_FOLEDER_NAME", folder.name)
                                          .putExtra("INTENT_KEY_FOLEDER_PATH", folder.path)
                                          .putExtra("KEY_IS_OVERALL", isOverall));
                }
            }

            @Override
            public void onItemLongClick(BaseViewHolder holder, int i, AlbumFolder item) {
                AlbumFolder folder = item;
                // A long press enters selection mode only when it is not already on. It registers
                // a back listener, selects the pressed item and redraws all items so they show
                // checkboxes. Example: long-pressing position 4 gives checkedPositions {4} and a
                // count text of chosen + "1" + item.
                if (menuLayout.getVisibility() != View.VISIBLE) {
                    FilterUtils.vibrate(activity);
                    ((BaseActivity) activity).addBackListener(new AlbumImageVideoBackListener(AlbumImageVideoFragment.this));
                    menuLayout.setVisibility(View.VISIBLE);
                    // 选中当前项
                    checkedPositions.put(i, "");
                    countText.setText(activity.getResources().getString(R.string.chosen) + checkedPositions.size() + activity.getResources().getString(R.string.item));

                    notifyDataSetChanged();
                }
            }

            @Override
            public void onItemRecycled(BaseViewHolder vh, int i, AlbumFolder item) {
                BaseViewHolder holder = vh;
                AlbumFolder folder = item;
                // The recycled view is reset to the default picture. A GIF for this cover is
                // stopped, recycled and removed from the map, so onDestroyView will not release it
                // a second time.
                ImageLoader.resetImage(activity, (ImageView) holder.getView(R.id.iv), com.cy.androidalbumniubility.R.drawable.default_pic);
                final GifDrawable gifDrawable = gifDrawables.get(folder.coverPath);
                if (gifDrawable != null) {
                    gifDrawable.stop();
                    gifDrawable.recycle();
                    gifDrawables.remove(folder.coverPath);
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_album, container, false);
        countText = rootView.findViewById(R.id.tv_count);
        refreshLayout = rootView.findViewById(R.id.grl);
        refreshLayout.setThemeColor(getThemeColor());
        // Pull-to-refresh works only outside overall mode, on a 3-column grid.
        refreshLayout.refreshEnabled = !isOverall;
        refreshLayout.getRecyclerView().spanCount = 3;
        refreshLayout.setAdapter(folderAdapter, new RefreshListener() {
            @Override
            public void onRefresh(RefreshEvent refreshEvent) {
                // A refresh rescans all pictures; the results go to AlbumImageVideoListCallback
                // together with this fragment.
                MediaLoader.InstanceHolder.instance.getAllPictures(activity, new AlbumImageVideoListCallback(AlbumImageVideoFragment.this, activity));
            }
        });
        if (isOverall) {
            // Overall mode shows the shared folder list as it stands, with no scan.
            folderAdapter.setList(CancelSource.InstanceHolder.INSTANCE.imageFolders);
        }

        menuLayout = rootView.findViewById(R.id.layout_menu);
        checkedPositions = new SparseArray<>();
        selectAllCheck = rootView.findViewById(R.id.ivs_select_all);
        selectAllCheck.setOnCheckedChangeListener(new ImageViewSelector.ImageViewSelectorListener() {
            @Override
            public void onCheckedChanged(ImageViewSelector view, boolean isChecked) {
                // Unchecking select-all empties the selection. Checking it adds every position
                // from 0 to getItemCount() - 1: with 5 folders the keys are 0 to 4 and the count
                // reads 5. Either way all items are redrawn.
                if (!isChecked) {
                    checkedPositions.clear();
                } else {
                    for (int i = 0; i < folderAdapter.getItemCount(); i++) {
                        checkedPositions.put(i, "");
                    }
                }
                countText.setText(activity.getResources().getString(R.string.chosen) + checkedPositions.size() + activity.getResources().getString(R.string.item));
                folderAdapter.notifyDataSetChanged();
            }
        });

        rootView.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing with nothing selected only shows a toast.
                if (checkedPositions.size() == 0) {
                    ToastUtils.showToast(activity, getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
                } else {
                    final ArrayList<Uri> uris = new ArrayList<>();
                    // A one-element array so the anonymous callbacks can decrement it. It starts
                    // at the number of selected folders: with 3 folders, the third result brings
                    // it to 0 and triggers the share.
                    final int[] pending = {checkedPositions.size()};
                    for (int i = 0; i < checkedPositions.size(); i++) {
                        int position = checkedPositions.keyAt(i);
                        if (isOverall) {
                            // In overall mode the items come synchronously from the imageItems map
                            // keyed by folder path, so the list is complete when the loop ends.
                            for (MediaItem mediaItem : CancelSource.InstanceHolder.INSTANCE.imageItems.get(folderAdapter.list.get(position).path)) {
                                uris.add(ShareUtils.toUri(activity, mediaItem.path));
                            }
                        } else {
                            // The folder's items arrive asynchronously; uris is shared by all
                            // selected folders, so each result adds to what earlier ones
                            // collected, and the last one shares.
                            MediaLoader.InstanceHolder.instance.mediaItems(activity, folderAdapter.list.get(position).path, new ListCallback<MediaItem>() {
                                @Override
                                public void onResult(List<MediaItem> list) {
                                    for (MediaItem mediaItem : list) {
                                        uris.add(ShareUtils.toUri(activity, mediaItem.path));
                                    }
                                    if (--pending[0] == 0) ShareUtils.shareMultiple(activity, uris);
                                }
                            });
                        }
                    }
                    // Only overall mode shares here. The other mode shares from the last
                    // asynchronous callback.
                    if (isOverall) ShareUtils.shareMultiple(activity, uris);
                }
            }
        });

        rootView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedPositions.size() == 0) {
                    ToastUtils.showToast(activity, getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
                } else {
                    // Delete runs in this order: confirm dialog, storage-manager permission, a
                    // background task behind the loading dialog, then cleanup on the main thread.
                    DialogAsk ask = getAskDialog();
                    ask.setTitle(getResources().getString(R.string.confirm_delete));
                    ask.listener = new DialogAsk.AskListener() {
                        @Override
                        public void onConfirm(View v) {
                            PermissionUtils.requestStorageManagerPermission(activity, new ToastDeniedHandler(activity) {
                                @Override
                                public void onGranted() {
                                    getLoadingDialog().show();
                                    ThreadUtils.ThreadUtilsHolder.INSTANCE.execute(activity, getLoadingDialog(), new ThreadUtils.BackgroundTask() {
                                        @Override
                                        public Object doInBackground() {
                                            // Walks the selection from the highest key down and
                                            // checks the task's cancelled flag before each folder.
                                            // If it is cancelled, deletions already done stay
                                            // done.
                                            for (int i = checkedPositions.size() - 1; i >= 0; i--) {
                                                if (cancelled) {
                                                    break;
                                                }
                                                int position = checkedPositions.keyAt(i);
                                                if (isOverall) {
                                                    // Overall mode deletes each item's file by path,
                                                    // checking for cancel between files. The other mode
                                                    // deletes the whole folder path in one call.
                                                    List<MediaItem> mediaItems = CancelSource.InstanceHolder.INSTANCE.imageItems.get(folderAdapter.list.get(position).path);
                                                    for (int k = 0; k < mediaItems.size(); k++) {
                                                        if (cancelled) {
                                                            break;
                                                        }
                                                        MediaLoader.InstanceHolder.instance.deleteFileNested(activity, mediaItems.get(k).path);
                                                    }
                                                } else {
                                                    MediaLoader.InstanceHolder.instance.deleteFolder(activity, getLoadingDialog(), folderAdapter.list.get(position).path);
                                                }
                                            }
                                            return null;
                                        }

                                        @Override
                                        public void onPostExecute(Object o) {
                                            // After the task, the loading dialog is dismissed and
                                            // selection mode is left. Overall mode then announces
                                            // the deletion with KEY_EVENT_FILE_DELETE; the other
                                            // mode rescans so the grid shows what is left.
                                            AdManager.Holder.INSTANCE.showInterstitialIfDue(activity);

                                            getLoadingDialog().dismiss();
                                            clearSelection();
                                            if (isOverall) {
                                                EventBus.getDefault().post(new BusEvent<>("KEY_EVENT_FILE_DELETE", 0));
                                            } else {
                                                MediaLoader.InstanceHolder.instance.getAllPictures(activity, new AlbumImageVideoListCallback(AlbumImageVideoFragment.this, activity));
                                            }
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onCancel(View v) {

                        }
                    };
                    ask.show();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and recycles every GIF still tracked, then empties the map so later lookups by
        // cover path find nothing.
        for (String key : gifDrawables.keySet()) {
            gifDrawables.get(key).stop();
            gifDrawables.get(key).recycle();
        }
        gifDrawables.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BusEvent event) {
        // Only these two keys are handled; any other event is ignored.
        switch (event.key) {
            case "KEY_EVENT_IMAGE_VIDEO_SCANED":
                if (isOverall) {
                    // event.value must be a MediaPosition or the cast throws; only that position is
                    // redrawn after the folder list is swapped in.
                    folderAdapter.setList(CancelSource.InstanceHolder.INSTANCE.imageFolders);
                    folderAdapter.notifyItemChanged(((MediaPosition) event.value).position);
                }
                break;
            // When the shared data is cleared, this leaves selection mode and empties the grid.
            case "KEY_EVENT_CANCEL_CLEARED":
                if (isOverall) {
                    clearSelection();
                    folderAdapter.clear();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Outside overall mode the folders are rescanned on every resume, including the first one
        // after creation.
        if (!isOverall) {
            MediaLoader.InstanceHolder.instance.getAllPictures(activity, new AlbumImageVideoListCallback(AlbumImageVideoFragment.this, activity));
        }
    }
}
