/*
 * Shows one folder's images and videos in a four-column refreshable grid and lets the user
 * multi-select items to share or delete. In folder mode, loadImages loads the list in the
 * background on every resume and pull-to-refresh. In overall mode, the list comes once from
 * CancelSource's imageItems map and refreshing is turned off. A long press enters selection mode
 * by showing menuLayout; selectedItems, keyed by adapter position, is the shared state that
 * select-all, share, delete and exitSelectionMode read and reset. Tapping an item opens
 * ImageVideoPreviewActivity, and EventBus messages scroll this grid to the previewed page and, in
 * overall mode, remove a deleted row.
 */
package com.cy.album;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import ads.router.AdManager;
import event.BusEvent;
import app.filter.FilterUtils;
import app.album.ui.FolderDataCache;
import app.album.CancelSource;
import loader.FolderLoadTask;
import app.album.ListCallback;
import app.album.MediaLoader;
import model.MediaItem;
import permission.PermissionUtils;
import permission.ToastDeniedHandler;
import refresh.RefreshEvent;
import refresh.RefreshListener;
import com.cy.router.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * description: 图片文件夹详情
 */
public class FolderImageVideoActivity extends BaseActivity {

    public static final int defaultIndex = 0;

    // 是否是所有文件
    public boolean isOverall = false;

    /**
     * Folder key from the intent; in overall mode it also picks the list out of CancelSource's
     * imageItems, and it is passed on to the preview.
     */
    public String folderPath = "";

    public GridRefreshLayout refreshLayout;
    /**
     * Its list is the one the share and delete handlers index by selected position, so keys in
     * selectedItems must match positions in it.
     */
    public SimpleAdapter<MediaItem> adapter;

    // 底部menu
    public ViewGroup menuLayout;
    // 已选择的pos
    public SparseArray<String> selectedItems;
    /**
     * Shows the chosen string, then the count, then the item string; with three rows selected it
     * reads chosen + "3" + item.
     */
    public TextView countView;
    public ImageViewSelector selectAllView;

    /**
     * GIFs decoded while binding, keyed by file path so onItemRecycled and onDestroy can stop and
     * recycle them; binding the same path again replaces the earlier entry in the map.
     */
    public Map<String, GifDrawable> gifDrawables;

    @Override
    public String getTitleText() {
        return getIntent().getStringExtra("INTENT_KEY_FOLEDER_NAME");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOverall = getIntent().getBooleanExtra("KEY_IS_OVERALL", false);
        folderPath = getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH");
        gifDrawables = new HashMap<>();

        // Registers onMessageEvent with the default bus; its annotation delivers events on the
        // main thread, where touching the adapter and views is allowed.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_folder_album);

        menuLayout = findViewById(R.id.layout_menu);
        // Keys are adapter positions and the values are unused empty strings; only the presence of
        // a key marks a row as chosen.
        selectedItems = new SparseArray<>();
        countView = findViewById(R.id.tv_count);

        adapter = new SimpleAdapter<MediaItem>() {
            @Override
            public int getItemLayoutID(int pos, MediaItem item) {
                // Videos and images use different row layouts; both must contain iv, layout_check,
                // ivs_check and view_mask, which the bind code below looks up.
                return item.isVideo ? R.layout.item_album_video : R.layout.item_album_item;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder viewHolder, int pos, MediaItem item) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // GIFs are decoded straight from the file so they animate in the grid; if decoding
                // throws, the image view keeps whatever it showed before.
                if (item.path.endsWith(".gif")) {
                    GifDrawable gifDrawable = null;
                    try {
                        gifDrawable = new GifDrawable(item.path);
                    } catch (Exception e) {
                    }
                    if (gifDrawable != null) {
                        gifDrawables.put(item.path, gifDrawable);
                        ((ImageView) holder.getView(R.id.iv)).setImageDrawable(gifDrawable);
                    }
                } else if (isOverall || item.path.endsWith(".webp")) {
                    ImageLoader.loadInto(FolderImageVideoActivity.this, item.path, com.cy.router.R.drawable.default_pic, (ImageView) holder.getView(R.id.iv));
                } else {
                    MediaLoader.InstanceHolder.instance.displayThumbnail(FolderImageVideoActivity.this, item.path, item.id, item.isVideo, com.cy.router.R.drawable.default_pic, (ImageView) holder.getView(R.id.iv));
                }
                // 显示与隐藏选择按钮
                if (menuLayout.getVisibility() == View.VISIBLE) {
                    holder.setVisible(R.id.layout_check);
                    ImageViewSelector imageViewSelector = holder.getView(R.id.ivs_check);
                    imageViewSelector.setOnCheckedChangeListener(new FolderImageVideoSelectListener(FolderImageVideoActivity.this, holder, pos));
                    // The check state and the darkening mask both depend only on whether pos is a
                    // key in selectedItems.
                    imageViewSelector.setChecked(selectedItems.get(pos) != null);
                    holder.getView(R.id.view_mask).setVisibility(selectedItems.get(pos) == null ? View.GONE : View.VISIBLE);
                } else {
                    holder.setGone(R.id.layout_check);
                }
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int pos, MediaItem item) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                if (!isOverall) {
                    // In folder mode the preview reads its list from FolderDataCache under this
                    // same folder path, so it is stored before the preview starts; overall mode
                    // shares CancelSource's list instead.
                    FolderDataCache.Holder.instance.videoFolders.put(getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH"), list);
                }
                startActivity(new Intent(FolderImageVideoActivity.this, ImageVideoPreviewActivity.class)
                        .putExtra("INTENT_KEY_PIC_POSITION_SELECTED", pos)
                        .putExtra("INTENT_KEY_FOLEDER_PATH", folderPath)
                        .putExtra("KEY_IS_OVERALL", isOverall));
            }

            @Override
            public void onItemLongClick(BaseViewHolder holder, int pos, MediaItem item) {
                //进入多选模式，显示勾选按钮
                if (menuLayout.getVisibility() != View.VISIBLE) {
                    FilterUtils.vibrate(FolderImageVideoActivity.this);
                    menuLayout.setVisibility(View.VISIBLE);
                    // The pressed item becomes the first selection, so the count starts at 1.
                    selectedItems.put(pos, "");
                    countView.setText(getResources().getString(R.string.chosen) + selectedItems.size() + getResources().getString(R.string.item));
                    // Rebinds every row so that all check boxes appear at once.
                    this.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemRecycled(BaseViewHolder holder, int pos, MediaItem item) {
                // Puts the placeholder back and releases any GIF decoded for this path, so its
                // frames do not stay in memory after the row leaves the screen.
                ImageLoader.resetImage(FolderImageVideoActivity.this, holder.getView(R.id.iv), com.cy.router.R.drawable.default_pic);
                GifDrawable gifDrawable = gifDrawables.get(item.path);
                if (gifDrawable != null) {
                    gifDrawable.stop();
                    gifDrawable.recycle();
                    gifDrawables.remove(item.path);
                }
            }
        };

        selectAllView = findViewById(R.id.ivs_select_all);
        // 全选
        selectAllView.setOnCheckedChangeListener(new ImageViewSelector.ImageViewSelectorListener() {
            @Override
            public void onCheckedChanged(ImageViewSelector view , boolean isChecked) {
                // Unchecking clears the selection only when every item is chosen, so a partial
                // selection made by hand survives an uncheck.
                if (!isChecked) {
                    if (selectedItems.size() == adapter.getItemCount()) {
                        selectedItems.clear();
                    }
                } else {
                    // Checking adds every position from 0 to getItemCount() - 1; positions already
                    // chosen are simply overwritten, so no duplicates arise.
                    for (int i = 0 ; i < adapter.getItemCount() ; i++) {
                        selectedItems.put(i , "");
                    }
                }
                countView.setText(getResources().getString(R.string.chosen) + selectedItems.size() + getResources().getString(R.string.item));
                adapter.notifyDataSetChanged();
            }
        });

        // 分享
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItems.size() == 0) {
                    showToast(getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
                } else {
                    ArrayList<Uri> urls = new ArrayList<>();
                    for (int i = 0 ; i < selectedItems.size() ; i++) {
                        // Each key is an adapter position, mapped to that item's path and turned
                        // into a shareable Uri; keyAt walks keys in ascending order, so the Uris
                        // follow grid order.
                        urls.add(ShareUtils.toUri(FolderImageVideoActivity.this, adapter.list.get(selectedItems.keyAt(i)).path));
                    }
                    ShareUtils.shareMultiple(FolderImageVideoActivity.this, urls);
                }
            }
        });

        // 删除
        findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItems.size() == 0) {
                    showToast(getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
                } else {
                    DialogAsk askOkCancelDialog = getAskDialog();
                    askOkCancelDialog.setTitle(getResources().getString(R.string.confirm_delete));
                    askOkCancelDialog.listener = new DialogAsk.AskListener() {
                        // Confirming first asks for storage permission; the deletion runs only
                        // from onGranted, so a denial deletes nothing.
                        @Override
                        public void onConfirm(View view) {
                            // 获取权限后删除
                            PermissionUtils.requestStorageManagerPermission(FolderImageVideoActivity.this, new ToastDeniedHandler(FolderImageVideoActivity.this) {
                                @Override
                                public void onGranted() {
                                    // The loading dialog is shown once the permission is granted
                                    // and is also handed to the background task.
                                    getLoadingDialog().show();
                                    // Runs the deletion off the main thread with the loading
                                    // dialog handed over; onPostExecute then does the list and UI
                                    // update.
                                    ThreadUtils.ThreadUtilsHolder.INSTANCE.execute(FolderImageVideoActivity.this, getLoadingDialog(), new ThreadUtils.BackgroundTask() {
                                        @Override
                                        public Object doInBackground() {
                                            // Walks the selected keys from the highest position
                                            // down and checks the task's cancelled flag before
                                            // each file, so a cancel stops between deletions.
                                            for (int i = selectedItems.size() ; --i >= 0 ; ) {
                                                if (cancelled) break;
                                                MediaLoader.InstanceHolder.instance.deleteFileNested(FolderImageVideoActivity.this, adapter.list.get(selectedItems.keyAt(i)).path);
                                            }
                                            return null;
                                        }

                                        @Override
                                        public void onPostExecute(Object result) {
                                            AdManager.Holder.INSTANCE.showInterstitialIfDue(FolderImageVideoActivity.this);
                                            getLoadingDialog().dismiss();
                                            // Overall mode has no reload from storage, so rows are
                                            // removed from the list here; folder mode reloads from
                                            // storage instead.
                                            if (isOverall) {
                                                // -1 names no row: this screen's own subscriber
                                                // must not remove one; the loop below does.
                                                EventBus.getDefault().post(new BusEvent<>("KEY_EVENT_FILE_DELETE", -1));
                                                // Removing from the highest position down keeps
                                                // lower keys pointing at the same items; with 2 and
                                                // 5 selected, removing 5 first leaves the item at 2
                                                // in place.
                                                for (int i = selectedItems.size() ; --i >= 0 ; ) {
                                                    adapter.list.remove(selectedItems.keyAt(i));
                                                }
                                                // When no rows are left the screen closes instead of
                                                // showing an empty grid.
                                                if (adapter.getItemCount() == 0) {
                                                    finish();
                                                } else {
                                                    exitSelectionMode();
                                                }
                                            } else {
                                                // The selection is cleared before the reload because
                                                // the saved positions would not match the new list.
                                                exitSelectionMode();
                                                loadImages();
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
                    askOkCancelDialog.show();
                }
            }
        });

        refreshLayout = findViewById(R.id.grl);
        refreshLayout.setThemeColor(getThemeColor());
        // Pull-to-refresh works only in folder mode, since overall-mode lists are not loaded by
        // this screen.
        refreshLayout.refreshEnabled = !isOverall;
        GridRecyclerView rv = refreshLayout.getRecyclerView();
        rv.spanCount = 4; // 多列
        // Spacing between cells is 2 dp converted to pixels for this screen.
        rv.addItemDecoration(new GridItemDecoration(ScreenUtils.dpToPx(this, 2.0F)));
        refreshLayout.setAdapter(adapter, new RefreshListener() {
            @Override
            public void onRefresh(RefreshEvent event) {
                loadImages();
            }
        });
        if (isOverall) {
            // In overall mode the grid takes its list from CancelSource's imageItems under
            // folderPath instead of loading it.
            adapter.setList(CancelSource.InstanceHolder.INSTANCE.imageItems.get(folderPath));
        }

        // Asks for storage permission on open with nothing to do on grant; loadImages simply
        // returns until the permission is held.
        PermissionUtils.requestStorageManagerPermission(this, new ToastDeniedHandler(this) {
            @Override
            public void onGranted() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedItems.clear();
        // Clears the shared folder cache that onItemClick filled for the preview.
        FolderDataCache.Holder.instance.clear();
        // Stops and recycles every GIF still held, since onItemRecycled only releases rows that
        // scrolled away.
        for (String key : gifDrawables.keySet()) {
            gifDrawables.get(key).stop();
            gifDrawables.get(key).recycle();
        }
        gifDrawables.clear();
    }

    /**
     * 加载图片
     */
    public final void loadImages() {
        // Without storage permission nothing loads and the grid keeps its current list.
        if (!PermissionUtils.hasStoragePermission(this)) {
            return;
        }
        MediaLoader mediaLoader = MediaLoader.InstanceHolder.instance;
        String path = getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH");
        ListCallback<MediaItem> callback = new ListCallback<MediaItem>() {
            @Override
            public void onResult(List<MediaItem> list) {
                // An empty result closes the screen, for example after the last file in the folder
                // was deleted.
                if (list.size() == 0) {
                    finish();
                    return;
                }
                refreshLayout.finishRefresh();
                // Refills the adapter's existing list in place rather than handing it a new list
                // object.
                adapter.list.clear();
                adapter.list.addAll(list);
                adapter.notifyDataSetChanged();
            }
        };
        // Loads on ThreadUtils' shared executor; the callback touches views, so it must end up on
        // the main thread.
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(new FolderLoadTask(mediaLoader, this, path, callback));
    }

    /**
     * 退出选择模式
     */
    public void exitSelectionMode() {
        // Leaves selection mode by unchecking select-all, hiding the menu, dropping every chosen
        // position and rebinding so the check boxes disappear.
        selectAllView.setChecked(false);
        menuLayout.setVisibility(View.GONE);
        selectedItems.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode , KeyEvent event) { // 捕获返回键
        // Back first leaves selection mode; only a back press outside selection mode reaches the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && menuLayout.getVisibility() == View.VISIBLE) {
            exitSelectionMode();
            return true;
        }
        return super.onKeyDown(keyCode , event);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        switch (event.key) {
            case "KEY_PREVIEW_SELECTED":
                // The preview posts the page it is showing, so the grid scrolls to keep that item
                // in view.
                refreshLayout.getRecyclerView().scrollToPosition((Integer) event.value);
                break;
            case "KEY_EVENT_FILE_DELETE":
                // Only overall mode removes a row by the posted index; any exception from remove
                // is swallowed, and folder mode picks up deletions by reloading in onResume.
                if (isOverall) {
                    try {
                        adapter.remove((int) event.value);
                    } catch (Exception ignore) {
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 所有图片列表传过来的，不用重复加载
        if (!isOverall) {
            // Reloads every time the screen comes back, so the grid matches the folder's files
            // after returning from the preview.
            loadImages();
        }
    }
}
