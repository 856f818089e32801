/*
 * Shows the document files of one folder, named in the intent, in a pull-to-refresh list driven by
 * FileAdapter, with a multi-select bar that offers select-all, share and delete. When
 * KEY_IS_OVERALL is set, onCreate fills the list from CancelSource's cached fileItems for the
 * folder path and refresh is turned off. Otherwise onResume and each pull-to-refresh reload the
 * list through MediaLoader into FolderFileLoadCallback. Selection is held in selectedItems, keyed
 * by adapter position, and menuLayout's visibility is the selection-mode flag that the adapter,
 * back key and clearSelection all read or set. Native ads are kept in nativeAds and pendingAds,
 * which destroyNativeAds empties on destroy.
 */
package com.cy.album;

import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.album.MediaLoader;
import app.album.CancelSource;
import app.album.ui.FolderDataCache;
import app.album.ui.FolderFileAdRequest;
import app.album.ui.FolderFileLoadCallback;
import ads.router.AdDisplayer;
import ads.router.AdManager;
import com.cy.album.dialog.DialogFileMenu;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.base.BaseActivity;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.ScreenUtils;
import com.cy.router.utils.ShareUtils;
import com.cy.router.utils.ThreadUtils;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.refreshrv.LinearRefreshLayout;
import model.FileItem;
import org.greenrobot.eventbus.EventBus;
import permission.PermissionUtils;
import permission.ToastDeniedHandler;
import refresh.RefreshEvent;
import refresh.RefreshListener;
import event.BusEvent;

import java.util.ArrayList;

public class FolderFileActivity extends BaseActivity {
    /**
     * True when rows come from the shared cache rather than from disk; it disables refresh and
     * decides what happens after a delete.
     */
    public boolean isOverall = false;
    public LinearRefreshLayout refreshLayout;
    /**
     * Key into CancelSource's cached fileItems; it is set only in onCreate.
     */
    public String folderPath = "";
    public SimpleAdapter<FileItem> adapter;
    public ViewGroup menuLayout;
    public SparseArray<AdDisplayer> nativeAds;
    /**
     * Keys are adapter positions and values are unused empty strings. Positions shift when rows
     * are removed, so the map is cleared through clearSelection after each delete.
     */
    public SparseArray<String> selectedItems;
    public TextView countText;
    public ImageViewSelector selectAllSelector;
    public SparseArray<String> pendingAds;
    public DialogFileMenu menuDialog;


    @Override
    public String getTitleText() {
        // The title comes from the intent extra under the key exactly as spelled there.
        return getIntent().getStringExtra("INTENT_KEY_FOLEDER_NAME");
    }

    public static void loadNativeAd(FolderFileActivity activity, ComponentActivity fileActivity, final int position, final ViewGroup layout) {
        AdManager adManager = AdManager.Holder.INSTANCE;
        RequestOptions options = new RequestOptions();
        options.tag = "native";
        // Both offsets are converted from dp to pixels for the screen density; at density 2.0 the
        // first becomes about 656 px.
        options.offsetX = ScreenUtils.dpToPx(fileActivity, 328.0F);
        options.offsetY = ScreenUtils.dpToPx(fileActivity, 273.33334F);
        adManager.requestAd(fileActivity, options, new FolderFileAdRequest(activity, fileActivity, position, fileActivity, layout));
    }

    public static void loadFiles(final FolderFileActivity activity) {
        // Reads the folder path from the intent again rather than from folderPath; results go to
        // FolderFileLoadCallback with this activity.
        MediaLoader.InstanceHolder.instance.loadDocuments(activity, activity.getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH"), new FolderFileLoadCallback(activity));
    }

    public final void destroyNativeAds() {
        pendingAds.clear();
        // Last first: a destroyed ad drops its own entry and row.
        for (int i = nativeAds.size() - 1; i >= 0; i--) {
            nativeAds.valueAt(i).destroy();
        }
        // The final clear empties the array even if some destroy call left its entry behind.
        nativeAds.clear();
    }

    /**
     * Used by the back key and after deletes to leave selection mode; hiding menuLayout before
     * notifyDataSetChanged makes every row rebind with its menu button instead of a check box.
     */
    public void clearSelection() {
        // 清除选择并隐藏菜单
        selectAllSelector.setChecked(false);
        menuLayout.setVisibility(View.GONE);
        selectedItems.clear();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isOverall = getIntent().getBooleanExtra("KEY_IS_OVERALL", false);
        folderPath = getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH");
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_folder_file);
        menuLayout = findViewById(R.id.layout_menu);
        // The SparseArrays exist before the adapter is created because binding and long-press
        // handling read them.
        pendingAds = new SparseArray<>();
        nativeAds = new SparseArray<>();
        selectedItems = new SparseArray<>();

        countText = findViewById(R.id.tv_count);
        adapter = new FileAdapter(this);

        selectAllSelector = findViewById(R.id.ivs_select_all);
        selectAllSelector.setOnCheckedChangeListener(new ImageViewSelector.ImageViewSelectorListener() {
            @Override
            public void onCheckedChanged(ImageViewSelector view, boolean isChecked) {
                // Checking select-all adds every non-null position, so ad rows are never selected;
                // for a list [file, null, file] the keys become 0 and 2 and the count shows 2.
                // Unchecking empties the whole map.
                if (!isChecked) {
                    selectedItems.clear();
                } else {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (adapter.list.get(i) != null) {
                            selectedItems.put(i, "");
                        }
                    }
                }
                countText.setText(getResources().getString(R.string.chosen) + selectedItems.size() + getResources().getString(R.string.item));
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.iv_share).setOnClickListener(view -> {

            if (selectedItems.size() == 0) {
                showToast(getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
                return;
            }
            ArrayList<Uri> arr = new ArrayList<>();
            // SparseArray keys iterate in ascending order, so files are shared in list order.
            for (int i = 0; i < selectedItems.size(); i++) {
                int index = selectedItems.keyAt(i);
                FileItem f = adapter.list.get(index);
                Uri uri = ShareUtils.toUri(this, f.path);
                arr.add(uri);
            }
            ShareUtils.shareMultiple(this, arr);
        });

        findViewById(R.id.iv_delete).setOnClickListener(view -> {
            if (selectedItems.size() == 0) {
                showToast(getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
                return;
            }
            DialogAsk ask = getAskDialog();
            ask.setTitle(getResources().getString(R.string.confirm_delete));
            ask.listener = new DialogAsk.AskListener() {
                @Override
                public void onConfirm(View view) {
                    PermissionUtils.requestStorageManagerPermission(FolderFileActivity.this, new ToastDeniedHandler(FolderFileActivity.this) {
                        @Override
                        public void onGranted() {
                            getLoadingDialog().show();
                            ThreadUtils.ThreadUtilsHolder.INSTANCE.execute(FolderFileActivity.this, getLoadingDialog(), new ThreadUtils.BackgroundTask() {
                                @Override
                                public Object doInBackground() {
                                    // Runs on a background thread, deleting from the highest
                                    // selected position down, and stops early once cancelled is
                                    // set.
                                    int i = selectedItems.size();
                                    while (--i >= 0) {
                                        if (cancelled) {
                                            break;
                                        }
                                        int idx = selectedItems.keyAt(i);
                                        MediaLoader.InstanceHolder.instance.deleteFileNested(FolderFileActivity.this, adapter.list.get(idx).path);
                                    }
                                    return null;
                                }

                                @Override
                                public void onPostExecute(Object resultObj) {
                                    // Back on the UI thread, an interstitial may show before the
                                    // loading dialog is dismissed.
                                    AdManager.Holder.INSTANCE.showInterstitialIfDue(FolderFileActivity.this);
                                    getLoadingDialog().dismiss();
                                    if (isOverall) {
                                        // In cached mode the list is not reloaded from disk, so a
                                        // KEY_EVENT_FILE_DELETE event is posted on EventBus and
                                        // the rows are removed in place.
                                        EventBus.getDefault().post(new BusEvent<>("KEY_EVENT_FILE_DELETE", 0));
                                        int i = selectedItems.size();
                                        // Removing from the highest key down keeps the remaining
                                        // indices valid: with keys {1, 4}, index 4 goes first and
                                        // then 1, whereas ascending order would remove 1 and then
                                        // the item that had been at 5.
                                        while (--i >= 0) {
                                            adapter.list.remove(selectedItems.keyAt(i));
                                        }
                                        // When nothing is left in the list, the screen closes
                                        // instead of showing an empty list.
                                        if (adapter.getItemCount() == 0) {
                                            finish();
                                        } else {
                                            clearSelection();
                                        }
                                    } else {
                                        // In normal mode the selection is dropped before
                                        // reloading, because the reloaded list can place files at
                                        // other positions.
                                        clearSelection();
                                        loadFiles(FolderFileActivity.this);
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
            ask.show();
        });


        refreshLayout = findViewById(R.id.LinearRefreshLayout);
        refreshLayout.setThemeColor(getThemeColor());
        // Refresh is off in cached mode because reloading from disk would replace the cached
        // snapshot the screen was opened with.
        refreshLayout.refreshEnabled = !isOverall;
        refreshLayout.setAdapter(adapter, new RefreshListener() {
            @Override
            public void onRefresh(RefreshEvent refreshEvent) {
                loadFiles(FolderFileActivity.this);
            }
        });


        if (isOverall) {
            // The cached list is set only after the refresh layout has the adapter, and it is
            // looked up by the folderPath read above.
            adapter.setList(CancelSource.InstanceHolder.INSTANCE.fileItems.get(folderPath));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the selection, the shared folder data cache and all native ads when the screen
        // goes away.
        selectedItems.clear();
        FolderDataCache.Holder.instance.clear();
        destroyNativeAds();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While in selection mode, Back only leaves selection mode instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && menuLayout.getVisibility() == View.VISIBLE) {
            clearSelection();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume in normal mode picks up files changed while another app or
        // screen was in front.
        if (!isOverall) {
            MediaLoader.InstanceHolder.instance.loadDocuments(FolderFileActivity.this, getIntent().getStringExtra("INTENT_KEY_FOLEDER_PATH"), new FolderFileLoadCallback(this));
        }

    }

}
