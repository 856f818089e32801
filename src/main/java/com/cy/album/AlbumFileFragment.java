/*
 * Shows the list of media folders with native ads mixed in, and lets the user select folders to
 * share or delete all of their files. The KEY_IS_OVERALL argument picks one of two modes: in
 * overall mode the folder list and each folder's files come from a shared holder and updates
 * arrive as event-bus events; otherwise folders are rescanned on every resume and on
 * pull-to-refresh, and each folder's files are loaded when needed. The adapter is built in
 * onCreate and wired to views in onViewCreated. Selection lives in checkeds, keyed by list
 * position, and resetSelection leaves select mode.
 */
package com.cy.album;

import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.router.AdDisplayer;
import ads.router.AdManager;
import app.album.CancelSource;
import app.album.ActivityFolderBatchRunner;
import app.album.ListCallback;
import app.album.AllFilesLoader;
import app.album.MediaLoader;
import app.album.ui.AlbumFileListCallback;
import app.album.ui.FileAdLoadRequest;
import app.album.ui.FolderDataCache;
import com.cy.album.dialog.DialogFileMenu;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.base.BaseFragment;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.LifecycleUtils;
import com.cy.router.utils.ScreenUtils;
import com.cy.router.utils.ShareUtils;
import com.cy.router.utils.ThreadUtils;
import com.cy.router.utils.ToastUtils;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.refreshrv.LinearRefreshLayout;
import refresh.RefreshEvent;
import refresh.RefreshListener;
import permission.PermissionUtils;
import permission.ToastDeniedHandler;
import model.FileFolder;
import model.FileItem;
import model.MediaPosition;
import event.BusEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumFileFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    public LinearRefreshLayout wrapper;
    public SimpleAdapter<FileFolder> adapter;
    public ViewGroup menuLayout;
    /**
     * Selected list positions; only the presence of a key matters, and every put in this code
     * stores an empty string.
     */
    public SparseArray<String> checkeds;
    public TextView countText;
    public ImageViewSelector checkedAll;
    public DialogFileMenu fileMenuDialog;

    /**
     * Emptied together with the ad displayers in releaseResources.
     */
    public SparseArray<String> paths;
    /**
     * Ad displayers keyed by int; each one is destroyed in releaseResources before the map is
     * emptied.
     */
    public SparseArray<AdDisplayer> adHelpers;

    /**
     * Read from the arguments in onCreate; chooses where folders and files come from.
     */
    public boolean isOverall = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album_file, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countText = view.findViewById(R.id.tv_count);
        wrapper = view.findViewById(R.id.LinearRefreshLayout);
        wrapper.setThemeColor(getThemeColor());
        // In overall mode the whole list comes from AlbumScanner, so there is no pull-to-refresh.
        wrapper.refreshEnabled = !isOverall;
        // The adapter built in onCreate is attached here together with the refresh listener.
        wrapper.setAdapter(adapter, new RefreshListener() {
            @Override
            public void onRefresh(RefreshEvent event) {
                // Pull-to-refresh queries the documents again.
                scanFiles(AlbumFileFragment.this);
            }
        });

        if (isOverall) {
            // Overall mode shows the shared folder list at once; later changes arrive through
            // onMessageEvent.
            adapter.setList(CancelSource.InstanceHolder.INSTANCE.fileFolders);
        }

        menuLayout = view.findViewById(R.id.layout_menu);
        // A new, empty selection for each created view.
        checkeds = new SparseArray<>();
        checkedAll = view.findViewById(R.id.ivs_select_all);
        checkedAll.setOnCheckedChangeListener(new ImageViewSelector.ImageViewSelectorListener() {
            @Override
            public void onCheckedChanged(ImageViewSelector selector, boolean isChecked) {
                // Unticking clears every selection; ticking selects every non-null row and skips
                // ad slots. For a list of folder, null, folder, positions 0 and 2 are selected and
                // the count reads 2.
                if (!isChecked) {
                    checkeds.clear();
                } else {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (adapter.list.get(i) != null) {
                            checkeds.put(i, "");
                        }
                    }
                }

                // The label is the chosen string, then the count, then the item string, built the
                // same way as in the adapter's long press.
                countText.setText(activity.getResources().getString(R.string.chosen) + checkeds.size() + activity.getResources().getString(R.string.item));
                adapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkeds.size() == 0) {
                    ToastUtils.showToast(activity, getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
                    return;
                }
                // This list gathers every selected folder's files; one chooser shares them all once
                // the last folder's files have arrived.
                final ArrayList<Uri> uris = new ArrayList<>();
                // A one-element array so the callbacks can count down a shared value; with three
                // selected folders the chooser opens only after the third onResult.
                final int[] pending = {checkeds.size()};
                for (int i = 0; i < checkeds.size(); i++) {
                    final int position = checkeds.keyAt(i);

                    if (!isOverall) {
                        // Loads the folder's files asynchronously; the last callback shares.
                        MediaLoader.InstanceHolder.instance.loadDocuments(activity, adapter.list.get(position).path, new ListCallback<FileItem>() {
                            @Override
                            public void onResult(List<FileItem> list) {
                                for (FileItem fileItem : list) {
                                    uris.add(ShareUtils.toUri(activity, fileItem.path));
                                }
                                if (--pending[0] == 0) ShareUtils.shareMultiple(activity, uris);
                            }
                        });
                    } else {
                        // In overall mode each folder's files are already in the shared map, keyed
                        // by folder path, so they are added synchronously here.
                        List<FileItem> list = CancelSource.InstanceHolder.INSTANCE.fileItems.get(adapter.list.get(position).path);
                        for (FileItem fileItem : list) {
                            uris.add(ShareUtils.toUri(activity, fileItem.path));
                        }
                    }
                }
                // Overall mode shares once after the loop, because every file was added
                // synchronously.
                if (isOverall) ShareUtils.shareMultiple(activity, uris);
            }
        });
        view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkeds.size() == 0) {
                    ToastUtils.showToast(activity, getResources().getString(com.cy.androidalbumniubility.R.string.not_selected_any_pictures));
                    return;
                }

                // Deleting needs confirmation, then storage-manager permission, then runs on a
                // background thread while the loading dialog is shown.
                final DialogAsk ask = getAskDialog();
                ask.setTitle(getResources().getString(R.string.confirm_delete));
                ask.listener = new DialogAsk.AskListener() {
                    @Override
                    public void onCancel(View v) {
                    }

                    @Override
                    public void onConfirm(View v) {
                        PermissionUtils.requestStorageManagerPermission(activity, new ToastDeniedHandler(activity) {
                            @Override
                            public void onGranted() {
                                getLoadingDialog().show();

                                ThreadUtils.ThreadUtilsHolder.INSTANCE.execute(activity, getLoadingDialog(), new ThreadUtils.BackgroundTask() {

                                    @Override
                                    public Object doInBackground() {
                                        // Walks the selections from last to first and checks the
                                        // cancel flag before each folder and each file.
                                        for (int i = checkeds.size() - 1; i >= 0; i--) {
                                            if (cancelled) {
                                                break;
                                            }
                                            int position = checkeds.keyAt(i);
                                            if (isOverall) {
                                                List<FileItem> list = CancelSource.InstanceHolder.INSTANCE.fileItems.get(adapter.list.get(position).path);
                                                for (int j = 0; j < list.size(); j++) {
                                                    if (cancelled) {
                                                        break;
                                                    }
                                                    FileItem item = list.get(j);

                                                    // Deletes each of the folder's files by path, in
                                                    // list order.
                                                    MediaLoader.InstanceHolder.instance.deleteFileNested(activity, item.path);
                                                }
                                            } else {
                                                // Outside overall mode each folder's deletion is
                                                // handed to a runner bound to the activity's
                                                // lifecycle instead of being done inline.
                                                LifecycleUtils.bindLifecycle(activity, getLoadingDialog(), new ActivityFolderBatchRunner(MediaLoader.InstanceHolder.instance, activity, adapter.list.get(position).path));
                                            }
                                        }
                                        return null;
                                    }

                                    @Override
                                    public void onPostExecute(Object shared) {
                                        // After the task the dialog is closed and select mode
                                        // ends; overall mode posts a delete event because its list
                                        // is owned by the shared holder, while the other mode
                                        // rescans.
                                        AdManager.Holder.INSTANCE.showInterstitialIfDue(activity);
                                        getLoadingDialog().dismiss();
                                        resetSelection();
                                        if (isOverall) {
                                            EventBus.getDefault().post(new BusEvent<>("KEY_EVENT_FILE_DELETE", 0));
                                        } else {
                                            scanFiles(AlbumFileFragment.this);
                                        }
                                    }
                                });
                            }

                        });
                    }
                };
                ask.show();
            }
        });
    }

    public static void scanFiles(AlbumFileFragment fragment) {
        // Requests storage-manager permission with an AllFilesLoader as the handler, which is
        // given an AlbumFileListCallback for this fragment.
        PermissionUtils.requestStorageManagerPermission(fragment.activity, new AllFilesLoader(MediaLoader.InstanceHolder.instance, fragment.activity, new AlbumFileListCallback(fragment, fragment.activity)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment needs an arguments bundle; getBoolean returns false when the key is absent.
        isOverall = getArguments().getBoolean("KEY_IS_OVERALL");
        if (isOverall) {
            // Only overall mode subscribes to the event bus.
            EventBus.getDefault().register(this);
        }
        paths = new SparseArray<>();
        adHelpers = new SparseArray<>();

        // Built before any view exists, so onViewCreated can attach it and, in overall mode, fill
        // it.
        adapter = new AlbumFileFragment$Adapter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescans on each resume so the folder list stays current; overall mode waits for bus
        // events instead.
        if (!isOverall) {
            scanFiles(AlbumFileFragment.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the selection, the shared folder cache, the paths and every ad displayer.
        checkeds.clear();

        FolderDataCache.Holder.instance.clear();
        releaseResources();
    }

    public final void releaseResources() {
        paths.clear();
        for (int i = adHelpers.size() - 1; i >= 0; i--) {
            // Each ad displayer is destroyed before the map is cleared, so no loaded ad outlives
            // the fragment. Last first: a destroyed ad drops its own entry and row.
            adHelpers.valueAt(i).destroy();
        }
        adHelpers.clear();
    }

    public static void showNativeAd(AlbumFileFragment fragment, final ComponentActivity activity, final int index, final ViewGroup adContainer) {
        RequestOptions options = new RequestOptions();
        options.tag = "native";
        // The two dp sizes are converted to pixels for the current screen before the request.
        options.offsetX = ScreenUtils.dpToPx(activity, 328.0F);
        options.offsetY = ScreenUtils.dpToPx(activity, 273.33334F);
        // FileAdLoadRequest gets the fragment, row index and container so the loaded ad can be
        // placed in the right row.
        AdManager.Holder.INSTANCE.requestAd(activity, options,
                new FileAdLoadRequest(fragment, activity, index, activity, adContainer));
    }

    /**
     * Every step is null-checked so this can run before the views exist; it always returns true.
     */
    public boolean resetSelection() {
        if (checkedAll != null) {
            checkedAll.setChecked(false);
        }

        if (menuLayout != null) {
            menuLayout.setVisibility(View.GONE);
        }
        if (checkeds != null) {
            checkeds.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        switch (event.key) {
            case "KEY_EVENT_CANCEL_CLEARED":
                if (isOverall) {
                    // The selection is cleared before the adapter is emptied, so no ticked
                    // position refers to a removed row.
                    resetSelection();
                    adapter.clear();
                }
                break;
            case "KEY_EVENT_FILE_SCANED":
                if (isOverall) {
                    // event.value must be a MediaPosition. The full list is replaced first, then
                    // the changed row is redrawn.
                    adapter.setList(CancelSource.InstanceHolder.INSTANCE.fileFolders);
                    // event.value must be a MediaPosition, or this cast throws.
                    MediaPosition position = (MediaPosition) event.value;
                    adapter.notifyItemChanged(position.position);
                }
                break;
            default:
                break;
        }
    }
}
