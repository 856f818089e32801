/*
 * Shows the videos of one folder in a two-column grid and reloads the list through a
 * storage-permission-gated folder loader on each resume, on pull-to-refresh and after a deletion.
 * A long press turns on selection mode. The visibility of the menu layout is the flag that item
 * binding, later long presses and the back key all read. Selected items are kept as adapter
 * positions in a sparse array, which select-all, share and delete all walk, and resetSelection
 * clears it together with the menu and the select-all check. Tapping an item puts the current list
 * into the shared folder cache before opening the preview, and a bus event scrolls the grid to a
 * previewed position.
 */
package com.cy.album;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.base.BaseActivity;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.ShareUtils;
import com.cy.router.utils.ThreadUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.GridItemDecoration;
import com.cy.rvadapterniubility.recyclerview.GridRecyclerView;
import com.cy.rvadapterniubility.refreshrv.GridRefreshLayout;

import app.album.FolderListLoader;
import app.album.MediaLoader;
import app.album.ui.FolderDataCache;
import app.album.ui.FolderVideoLoadCallback;
import app.filter.FilterUtils;
import com.cy.router.utils.ScreenUtils;
import ads.router.AdManager;
import permission.PermissionUtils;
import permission.ToastDeniedHandler;
import refresh.RefreshEvent;
import refresh.RefreshListener;
import model.MediaItem;
import event.BusEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FolderAllVideoActivity extends BaseActivity {

    public GridRefreshLayout refreshLayout;
    public SimpleAdapter<MediaItem> adapter;

    public TextView countView;
    public ViewGroup menuLayout;

    public ImageViewSelector selectAllSelector;
    /**
     * Keys are adapter positions and values are empty strings, so only the keys matter and
     * membership is tested with get(position) != null.
     */
    public SparseArray<String> selectedItems;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public String getTitleText() {
        // Reads the folder name extra from the launching intent; getStringExtra gives null if that
        // extra was not set.
        return getIntent().getStringExtra("INTENT_KEY_FOLEDER_NAME");
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Leaves selection mode. Hiding the menu makes bindDataToView hide each check layout, and the
     * full rebind applies that to the rows already on screen.
     */
    public void resetSelection() {
        selectAllSelector.setChecked(false);
        menuLayout.setVisibility(View.GONE);
        selectedItems.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for bus events so onMessageEvent can receive positions sent back from the
        // preview screen.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_folder_video);
        menuLayout = findViewById(R.id.layout_menu);
        selectedItems = new SparseArray<>();
        countView = findViewById(R.id.tv_count);
        adapter = new SimpleAdapter<MediaItem>() {

            @Override
            public int getItemLayoutID(int viewType, MediaItem info) {
                return R.layout.item_album_video_all;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder viewHolder, int position, MediaItem media) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // The holder's image view gets the thumbnail for this item's path, id and video
                // flag, with default_pic, the same drawable that onItemRecycled resets the view
                // to.
                MediaLoader.InstanceHolder.instance.displayThumbnail(FolderAllVideoActivity.this, media.path, media.id, media.isVideo, com.cy.router.R.drawable.default_pic,
                        holder.getView(R.id.iv));
                // Integer division drops the remainder before formatting; for example 75500
                // becomes 75.
                holder.setText(R.id.tv_time, FilterUtils.formatDuration(media.duration / 1000));
                // Check boxes and masks are shown only while the menu is visible, that is, in
                // selection mode.
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    holder.setVisible(R.id.layout_check);
                    ImageViewSelector selector = holder.getView(R.id.ivs_check);
                    // The listener is replaced on every bind because a holder is reused for
                    // different positions. The checked state and the mask are then read from
                    // selectedItems for this exact position.
                    selector.setOnCheckedChangeListener(new FolderAllVideoSelectListener(FolderAllVideoActivity.this, holder, position));
                    selector.setChecked(selectedItems.get(position) != null);
                    holder.getView(R.id.view_mask).setVisibility(selectedItems.get(position) == null ? View.GONE : View.VISIBLE);

                } else {
                    holder.setGone(R.id.layout_check);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position, MediaItem media) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // Stores the whole current list in the shared cache, keyed by the same folder path
                // that is passed to the preview in the intent.
                FolderDataCache.Holder.instance.videoFolders.put(getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH"), adapter.list);
                startActivity(new Intent(FolderAllVideoActivity.this, ImageVideoPreviewActivity.class)
                        .putExtra("INTENT_KEY_PIC_PATH_SELECTED", media.path)
                        .putExtra("INTENT_KEY_PIC_POSITION_SELECTED", position)
                        .putExtra("INTENT_KEY_FOLEDER_PATH", getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH"))
                        .putExtra("INTENT_KEY_IS_VIDEO", true));
            }

            @Override
            public void onItemLongClick(BaseViewHolder holder, int position, MediaItem media) {
                // Only a long press made outside selection mode has an effect: it enters the mode
                // and selects the pressed item, so the count reads chosen + 1 + item. Long presses
                // while the menu is visible do nothing.
                if (menuLayout.getVisibility() != View.VISIBLE) {
                    FilterUtils.vibrate(FolderAllVideoActivity.this);
                    menuLayout.setVisibility(View.VISIBLE);
                    // The value stored is irrelevant; putting the key marks the position as
                    // selected.
                    selectedItems.put(position, "");
                    countView.setText(getResources().getString(R.string.chosen) + selectedItems.size() + getResources().getString(R.string.item));
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onItemRecycled(BaseViewHolder holder, int viewType, MediaItem info) {
                // Resets a recycled holder's image to the default drawable so that a reused row
                // does not keep showing the previous thumbnail.
                ImageLoader.resetImage(FolderAllVideoActivity.this, holder.getView(R.id.iv), com.cy.router.R.drawable.default_pic);
            }

        };
        selectAllSelector = findViewById(R.id.ivs_select_all);
        selectAllSelector.setOnCheckedChangeListener(new ImageViewSelector.ImageViewSelectorListener() {
            @Override
            public void onCheckedChanged(ImageViewSelector selector, boolean selected) {
                // Unchecking empties the selection. Checking puts every position from 0 to
                // itemCount-1, so 12 items give keys 0 to 11 and a count of 12. Repeated puts
                // overwrite, so items already selected are not counted twice.
                if (!selected) {
                    selectedItems.clear();
                } else {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        selectedItems.put(i, "");
                    }
                }
                countView.setText(getResources().getString(R.string.chosen) + selectedItems.size() + getResources().getString(R.string.item));
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected a toast is shown instead of opening the share sheet.
                if (selectedItems.size() == 0) {
                    showToast(getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
                } else {
                    ArrayList<Uri> uris = new ArrayList<>();
                    // SparseArray keys come back in ascending order, so the URIs follow grid
                    // order. They are built from the adapter list and then shared in a single
                    // call.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        int position = selectedItems.keyAt(i);
                        uris.add(ShareUtils.toUri(FolderAllVideoActivity.this, adapter.list.get(position).path));
                    }
                    ShareUtils.shareMultiple(FolderAllVideoActivity.this, uris);
                }
            }
        });
        findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with sharing, an empty selection only shows a toast and no dialog opens.
                if (selectedItems.size() == 0) {
                    showToast(getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
                } else {
                    DialogAsk ask = getAskDialog();
                    ask.setTitle(getResources().getString(R.string.confirm_delete));
                    ask.listener = new DialogAsk.AskListener() {
                        @Override
                        public void onConfirm(View v) {
                            // Deletion starts only after storage-manager permission is granted; a
                            // denial goes to the ToastDeniedHandler subclass instead.
                            PermissionUtils.requestStorageManagerPermission(FolderAllVideoActivity.this, new ToastDeniedHandler(FolderAllVideoActivity.this) {
                                @Override
                                public void onGranted() {
                                    getLoadingDialog().show();
                                    Handler handler = ThreadUtils.mainHandler;
                                    // The file deletion runs as a background task, with the
                                    // loading dialog handed to the executor.
                                    ThreadUtils.ThreadUtilsHolder.INSTANCE.execute(FolderAllVideoActivity.this, getLoadingDialog(), new ThreadUtils.BackgroundTask() {
                                        @Override
                                        public Object doInBackground() {
                                            // Walks the selected keys from the highest position
                                            // down. If the task's cancelled flag is set, it
                                            // returns at once and leaves the remaining files
                                            // alone.
                                            for (int i = selectedItems.size() - 1; i >= 0; i--) {
                                                if (cancelled) {
                                                    return

                                                            null;
                                                }
                                                int position = selectedItems.keyAt(i);
                                                // Only the file is deleted here and adapter.list is
                                                // not changed, so the selected positions still point
                                                // at the right entries until the reload.
                                                MediaLoader.InstanceHolder.instance.deleteFileNested(FolderAllVideoActivity.this, adapter.list.get(position).path);
                                            }
                                            return null;
                                        }

                                        @Override
                                        public void onPostExecute(Object o) {
                                            // After the deletions the code may show an
                                            // interstitial, closes the loading dialog, leaves
                                            // selection mode and then reloads the folder with the
                                            // same loader that resume and refresh use.
                                            AdManager.Holder.INSTANCE.showInterstitialIfDue(FolderAllVideoActivity.this);
                                            getLoadingDialog().dismiss();
                                            resetSelection();
                                            PermissionUtils.requestStorageManagerPermission(FolderAllVideoActivity.this, new FolderListLoader(MediaLoader.InstanceHolder.instance, FolderAllVideoActivity.this, "PATH_ALL_VIDEO", new FolderVideoLoadCallback(FolderAllVideoActivity.this)));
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
        refreshLayout = findViewById(R.id.grl);
        refreshLayout.setThemeColor(getThemeColor());
        GridRecyclerView recyclerView = refreshLayout.getRecyclerView();
        // Two columns, with 2dp of item spacing converted to pixels for the decoration.
        recyclerView.spanCount = 2;
        recyclerView.addItemDecoration(new GridItemDecoration(ScreenUtils.dpToPx(this, 2)));
        // Pull-to-refresh reloads the "PATH_ALL_VIDEO" listing through FolderVideoLoadCallback,
        // behind the same permission request.
        refreshLayout.setAdapter(adapter, new RefreshListener() {
            @Override
            public void onRefresh(RefreshEvent event) {
                PermissionUtils.requestStorageManagerPermission(FolderAllVideoActivity.this, new FolderListLoader(MediaLoader.InstanceHolder.instance, FolderAllVideoActivity.this, "PATH_ALL_VIDEO", new FolderVideoLoadCallback(FolderAllVideoActivity.this)));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Besides the selection, this clears the whole shared folder cache, including the list
        // stored there by onItemClick.
        selectedItems.clear();
        FolderDataCache.Holder.instance.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In selection mode, Back only leaves the mode and consumes the key. Otherwise the default
        // Back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (menuLayout.getVisibility() == View.VISIBLE) {
                resetSelection();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        switch (event.key) {
            case "KEY_PREVIEW_SELECTED":
                // Runs on the main thread because of ThreadMode.MAIN. The value must be an Integer
                // position, and any other key is ignored.
                int position = (Integer) event.value;
                refreshLayout.getRecyclerView().scrollToPosition(position);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example when coming back from the preview.
        PermissionUtils.requestStorageManagerPermission(this, new FolderListLoader(MediaLoader.InstanceHolder.instance, this, "PATH_ALL_VIDEO", new FolderVideoLoadCallback(this)));
    }
}
