/*
 * Shows the audio files of one folder in a pull-to-refresh list, with native ad rows placed where
 * the list holds null entries. In overall mode the list comes ready-made from a shared map keyed
 * by folder path, and refresh is off. Otherwise the folder is rescanned on every resume and on
 * each pull. A long press enters selection mode, whose state is the visibility of menuLayout plus
 * the keys of selectedPositions. From there, sharing, or deleting in the background after a
 * confirm dialog and a storage permission, acts on those keys.
 */
package com.cy.album;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.album.CancelSource;
import app.album.MediaLoader;
import app.album.ui.FolderAudioAdRequest;
import app.album.ui.FolderAudioLoadCallback;
import app.album.ui.FolderDataCache;
import app.filter.FilterUtils;
import ads.router.AdDisplayer;
import ads.router.AdManager;
import com.cy.album.dialog.DialogAudioDetail;
import com.cy.album.dialog.DialogAudioMenu;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.base.BaseActivity;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.ScreenUtils;
import com.cy.router.utils.ShareUtils;
import com.cy.router.utils.ThreadUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.refreshrv.LinearRefreshLayout;
import refresh.RefreshEvent;
import refresh.RefreshListener;
import permission.PermissionUtils;
import permission.ToastDeniedHandler;
import model.AudioItem;
import event.BusEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FolderAudioActivity extends BaseActivity {

    public SimpleAdapter<AudioItem> adapter;
    public ImageViewSelector selectAllSelector;
    /**
     * Keys are adapter positions; the stored strings are always empty, so only presence matters,
     * and SparseArray keeps the keys in ascending order.
     */
    public SparseArray<String> selectedPositions;
    /**
     * True when the list is supplied from the shared audioItems map rather than scanned from disk;
     * it switches off refresh, the resume reload, and cover and artist binding.
     */
    public boolean overall = false;
    public ViewGroup menuLayout;
    public String folderPath = "";

    public TextView countView;
    public LinearRefreshLayout refreshLayout;
    public DialogAudioMenu menuDialog;
    public DialogAudioDetail detailDialog;
    public SparseArray<String> cachedTitles;
    /**
     * Ad displayers that releasePlayers destroys on screen exit.
     */
    public SparseArray<AdDisplayer> players;

    @Override
    public String getTitleText() {
        return getIntent().getStringExtra("INTENT_KEY_FOLEDER_NAME");
    }

    /**
     * Empties the title cache, then destroys every ad displayer, and finally drops all entries in
     * case any survived destruction.
     */
    public final void releasePlayers() {
        cachedTitles.clear();
        // Last first: a destroyed ad drops its own entry and row.
        for (int i = players.size() - 1; i >= 0; i--) {
            players.valueAt(i).destroy();
        }
        players.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overall = getIntent().getBooleanExtra("KEY_IS_OVERALL", false);
        folderPath = getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH");

        // Registering here lets onMessageEvent receive both events from other screens and the
        // delete event this screen posts itself.
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_folder_audio);
        menuLayout = findViewById(R.id.layout_menu);
        selectedPositions = new SparseArray<>();
        cachedTitles = new SparseArray<>();
        players = new SparseArray<>();
        countView = findViewById(R.id.tv_count);
        adapter = new SimpleAdapter() {
            @Override
            public void bindDataToView(RecyclerView.ViewHolder holder, int itemType, Object data) {
                AudioItem item = (AudioItem) data;
                BaseViewHolder base = (BaseViewHolder) holder;
                // Rows are keyed by itemType, the same key the long-click and select-all handlers
                // store by position, so the two must stay equal for checkboxes to match.
                if (item != null) {
                    base.setOnClickListener(R.id.iv_menu, new AudioMenuClickListener(FolderAudioActivity.this, item, itemType));
                    // The visible menu bar marks selection mode; the checkbox state is rebuilt
                    // from selectedPositions on every bind, because holders are reused across
                    // rows.
                    if (menuLayout.getVisibility() == View.VISIBLE) {
                        ImageViewSelector selector = (ImageViewSelector) base.getView(R.id.ivs_check);
                        selector.setVisibility(View.VISIBLE);
                        base.setGone(R.id.iv_menu);
                        selector.setOnCheckedChangeListener(new FolderAudioSelectListener(FolderAudioActivity.this, itemType));
                        selector.setChecked(selectedPositions.get(itemType) != null);
                    } else {
                        base.setGone(R.id.ivs_check);
                        base.setVisible(R.id.iv_menu);
                    }
                    // Overall rows show only the file name taken from the path and return early,
                    // skipping cover loading and the artist line.
                    if (overall) {
                        base.setText(R.id.tv_title, FileUtils.getFileName(item.path));
                        return;
                    }
                    ImageLoader.loadUri(FolderAudioActivity.this, item.coverUri, com.cy.androidalbumniubility.R.drawable.album_default, (ImageView) base.getView(R.id.iv));
                    base.setText(R.id.tv_title, item.title);
                    base.setText(R.id.tv_artist, item.artist);
                } else {
                    loadNativeAd(FolderAudioActivity.this, FolderAudioActivity.this, itemType, (ViewGroup) base.itemView);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int itemType, Object data) {
                BaseViewHolder base = (BaseViewHolder) holder;
                if (data != null) {
                    // The current list is handed to the player screen through the shared cache
                    // under this folder's path; onDestroy calls clear on that cache.
                    FolderDataCache.Holder.instance.audioFolders.put(getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH"), list);
                    startActivity(new Intent(FolderAudioActivity.this, AudioPlayerActivity.class)
                            .putExtra("INTENT_KEY_PIC_POSITION_SELECTED", itemType)
                            .putExtra("INTENT_KEY_FOLEDER_PATH", folderPath)
                            .putExtra("KEY_IS_OVERALL", overall));
                }
            }

            // Null entries are native ad slots
            @Override
            public int getItemLayoutID(int position, Object data) {
                return data == null ? R.layout.item_ad_native : R.layout.item_album_audio_item;
            }

            @Override
            public void onItemLongClick(BaseViewHolder holder, int position, Object data) {
                // Long press only starts selection mode, with the pressed row preselected; in
                // selection mode, rows are toggled through their checkboxes instead.
                if (data != null && menuLayout.getVisibility() != View.VISIBLE) {
                    FilterUtils.vibrate(FolderAudioActivity.this);
                    menuLayout.setVisibility(View.VISIBLE);
                    selectedPositions.put(position, "");
                    countView.setText(getResources().getString(R.string.chosen) + selectedPositions.size() + getResources().getString(R.string.item));
                    // Rebinding all rows makes each one swap its menu icon for a checkbox.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onItemRecycled(BaseViewHolder viewHolder, int position, Object data) {
                if (data != null) {
                    // Puts back the default cover, so a reused holder never shows the previous
                    // row's image while a new one loads.
                    ImageLoader.resetImage(FolderAudioActivity.this, (ImageView) viewHolder.getView(R.id.iv), com.cy.androidalbumniubility.R.drawable.album_default);
                }
            }
        };
        selectAllSelector = findViewById(R.id.ivs_select_all);
        selectAllSelector.setOnCheckedChangeListener(new com.cy.androidview.selectorview.ImageViewSelector.ImageViewSelectorListener() {
            @Override
            public void onCheckedChanged(ImageViewSelector imageViewSelector, boolean isChecked) {
                // Unchecking clears everything; checking selects every non-null row. For example,
                // list [a, null, b] gives keys 0 and 2 and a count of 2, with the ad slot skipped.
                if (!isChecked) {
                    selectedPositions.clear();
                } else {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (adapter.list.get(i) != null) {
                            selectedPositions.put(i, "");
                        }
                    }
                }
                countView.setText(getResources().getString(R.string.chosen) + selectedPositions.size() + getResources().getString(R.string.item));
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        refreshLayout = findViewById(R.id.lrl);
        refreshLayout.setThemeColor(getThemeColor());
        // Pull-to-refresh is only offered when the list comes from a folder scan.
        refreshLayout.refreshEnabled = !overall;
        refreshLayout.setAdapter(adapter, new RefreshListener() {
            @Override
            public void onRefresh(RefreshEvent event) {
                loadAudios(FolderAudioActivity.this);
            }
        });
        // In overall mode the list is set once here; onResume never reloads it.
        if (overall) {
            adapter.setList(CancelSource.InstanceHolder.INSTANCE.audioItems.get(folderPath));
        }
    }

    /**
     * Scans the folder path passed in the intent; FolderAudioLoadCallback receives the result for
     * this activity.
     */
    public static void loadAudios(FolderAudioActivity activity) {
        MediaLoader.InstanceHolder.instance.loadAudios(activity, activity.getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH"), new FolderAudioLoadCallback(activity));
    }

    /**
     * Hides the menu before notifying, so the rebind puts every row back into menu-icon mode.
     */
    public void clearSelection() {
        selectAllSelector.setChecked(false);
        menuLayout.setVisibility(View.GONE);
        selectedPositions.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedPositions.clear();
        FolderDataCache.Holder.instance.clear();
        releasePlayers();
    }

    @Override
    public void onClick(View v) {
        // Both buttons act on selectedPositions and show a toast when nothing is selected.
        int id = v.getId();
        if (id == R.id.iv_share) {
            if (selectedPositions.size() == 0) {
                showToast(getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                // URIs are built in ascending position order, following the SparseArray key order.
                for (int i = 0; i < selectedPositions.size(); i++) {
                    int pos = selectedPositions.keyAt(i);
                    uris.add(ShareUtils.toUri(this, adapter.list.get(pos).path));
                }
                ShareUtils.shareMultiple(this, uris);
            }
        } else if (id == R.id.iv_delete) {
            if (selectedPositions.size() == 0) {
                showToast(getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
            } else {
                DialogAsk dialogAsk = getAskDialog();
                dialogAsk.setTitle(getResources().getString(R.string.confirm_delete));
                dialogAsk.listener = new DialogAsk.AskListener() {
                    @Override
                    public void onConfirm(View view) {
                        // The loading dialog is shown once the permission is granted and is
                        // dismissed in onPostExecute.
                        PermissionUtils.requestStorageManagerPermission(FolderAudioActivity.this, new ToastDeniedHandler(FolderAudioActivity.this) {
                            @Override
                            public void onGranted() {
                                getLoadingDialog().show();
                                // The loading dialog is passed to the task as well, so it is tied
                                // to the background run started here.
                                ThreadUtils.ThreadUtilsHolder.INSTANCE.execute(FolderAudioActivity.this, getLoadingDialog(), new ThreadUtils.BackgroundTask() {
                                    @Override
                                    public Object doInBackground() {
                                        // Walks from the highest selected position down and stops
                                        // early once the task's cancelled flag is set; files are
                                        // deleted from disk here, while the list itself is updated
                                        // in onPostExecute.
                                        for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                                            if (cancelled) {
                                                break;
                                            }
                                            int pos = selectedPositions.keyAt(i);
                                            String sourcePath = adapter.list.get(pos).path;
                                            MediaLoader.InstanceHolder.instance.deleteFileNested(FolderAudioActivity.this, sourcePath);
                                        }
                                        return null;
                                    }

                                    @Override
                                    public void onPostExecute(Object result) {
                                        // Gives the ad manager a chance to show an interstitial
                                        // after each delete batch.
                                        AdManager.Holder.INSTANCE.showInterstitialIfDue(FolderAudioActivity.this);
                                        getLoadingDialog().dismiss();
                                        if (overall) {
                                            // -1 names no row: this screen's own subscriber must
                                            // not remove one; the loop below does.
                                            EventBus.getDefault().post(new BusEvent("KEY_EVENT_FILE_DELETE", -1));
                                            // Remove from the highest position down so lower positions stay valid
                                            for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                                                // With selected {1, 4}, item 4 goes first; removing
                                                // 1 first would shift the old item 4 to index 3.
                                                adapter.list.remove(selectedPositions.keyAt(i));
                                            }
                                            // An empty list leaves nothing to show, so the screen
                                            // closes; otherwise selection mode ends over the
                                            // shortened list.
                                            if (adapter.getItemCount() == 0) {
                                                finish();
                                            } else {
                                                clearSelection();
                                            }
                                        } else {
                                            // A scanned folder is simply rescanned, so the list
                                            // reflects what is left on disk.
                                            clearSelection();
                                            loadAudios(FolderAudioActivity.this);
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                };
                dialogAsk.show();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        // Events arrive on the main thread, so the list and views can be touched directly.
        switch (event.key) {
            case "KEY_PREVIEW_SELECTED": {
                // The value is a list position, cast from the event payload; non-overall screens
                // scroll too.
                refreshLayout.getRecyclerView().scrollToPosition((Integer) event.value);
            }
            break;
            case "KEY_EVENT_FILE_DELETE": {
                // Only overall lists drop rows on a delete event, since scanned folders reload
                // instead.
                if (overall) {
                    try {
                        // Any exception from remove is caught and ignored, including for the -1
                        // value this screen posts after its own delete.
                        adapter.remove((Integer) event.value);
                    } catch (Exception e) {
                    }
                }
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In selection mode, Back leaves selection mode and is consumed; otherwise the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (menuLayout.getVisibility() == View.VISIBLE) {
                clearSelection();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests a native ad tagged "native", sized from two dp offsets converted to pixels for the
     * current screen; the result is delivered to FolderAudioAdRequest together with the row
     * position and the row's container view.
     */
    public static void loadNativeAd(FolderAudioActivity activity, ComponentActivity componentActivity, int itemType, ViewGroup b) {
        RequestOptions options = new RequestOptions();
        options.tag = "native";
        options.offsetX = ScreenUtils.dpToPx(componentActivity, 328f);
        options.offsetY = ScreenUtils.dpToPx(componentActivity, 273.33334f);
        AdManager.Holder.INSTANCE.requestAd(componentActivity, options, new FolderAudioAdRequest(activity, componentActivity, itemType, componentActivity, b));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanned folders reload on every resume, which also covers returning from the player
        // screen; overall lists are left untouched.
        if (!overall) {
            MediaLoader.InstanceHolder.instance.loadAudios(this, getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH"), new FolderAudioLoadCallback(this));
        }
    }
}
