/*
 * Runs the camera screen. onCreate binds the views and creates one Camera2ActivityCallback, which
 * Camera2Holder, the GL preview view and the effects, resolution and settings dialogs share as
 * their listener. One saved facing integer from Camera2Holder holds two choices: its sign picks
 * the lens and its size picks the mode (1 photo, 2 record, 3 small GIF, 4 big GIF), e.g. -3 is
 * small GIF on the negative-sign lens. The mode buttons and the lens button go through saveMode,
 * which stores the value, moves the red dot and reopens the camera. take() asks for permissions,
 * then hands the work to a capture, record or GIF task.
 */
package com.cy.module_camera;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.module_camera.bean.MenuBean;
import com.cy.module_camera.dialog.DialogFilterEdit;
import com.cy.module_camera.dialog.DialogResolution;
import com.cy.module_camera.dialog.DialogSetting;
import com.cy.module_camera.view.PreviewFocusView;
import com.cy.router.base.BaseActivity;
import com.cy.router.utils.PrefsManager;

import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;

import app.editor.StickerList;
import app.editor.TextListResult;
import json.ConfigStore;
import permission.PermissionUtils;
import settings.CameraSettings;

/**
 * 相机页：预览、拍照、录像、动图。Camera2Holder 开相机，GLSurfaceViewCamera 画预览，
 * Camera2ActivityCallback 接相机、录制和特效面板的回调。
 */
public class Camera2Activity extends BaseActivity {
    public Camera2Holder cameraHolder;
    public GLSurfaceViewCamera cameraView;
    public PreviewFocusView focusView;
    public WatermarkStickerView stickerView;
    public Camera2ActivityCallback callback;
    /**
     * Created once by prepareMenu. Methods that hide or show the flash list read menu.view.
     */
    public FlashMenu menu;
    /**
     * Set once the camera permission was refused (or its "forbid" dialog shown): the preview is
     * not opened again.
     */
    public boolean permissionHandled = false;
    /**
     * topMenu is hidden while the flash list is showing; bottomMenu holds the shutter row.
     */
    public View topMenu, bottomMenu;
    public TextView durationView;
    public ImageView takenView;
    public ConfigStore configStore = new ConfigStore();
    /**
     * The effects sheet, made on the first tap of iv_filter and kept (its pages hold the choices).
     */
    public DialogFilterEdit filterDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera2);
        cameraView = findViewById(R.id.GLSurfaceViewCamera);
        focusView = findViewById(R.id.PreviewFocusView);
        stickerView = findViewById(R.id.WatermarkStickerView);
        topMenu = findViewById(R.id.layout_menu_camera);
        bottomMenu = findViewById(R.id.layout_shutter);
        durationView = findViewById(R.id.tv_record_duration);
        takenView = findViewById(R.id.iv_taked);

        // callback is created before cameraHolder, because the holder takes it. It is also the GL
        // view's renderer listener, so onSurfaceReady opens the camera once a surface exists.
        callback = new Camera2ActivityCallback(this);
        cameraHolder = new Camera2Holder(this, callback);
        cameraView.setNativeRenderer(callback);
        focusView.setStickerView(stickerView);
        focusView.setCallbackOnFocusPoint(new PreviewFocusView.FocusPointCallback() {
            @Override
            public void onTouchDown(float x, float y) {
                hideFlashMenu();
            }

            @Override
            public void focusPoint(float x, float y, float viewWidth, float viewHeight) {
                focusAt(x, y, viewWidth, viewHeight);
            }
        });
        // Must run before any hideFlashMenu call, because that reads menu.view. The focus view's
        // onTouchDown already calls it.
        prepareMenu(this);

        // Every id here must exist in the layout, otherwise findViewById returns null and the loop
        // throws.
        int[] ids = {R.id.iv_flash_menu, R.id.iv_resolution, R.id.iv_setting, R.id.layout_photo,
                R.id.layout_record, R.id.layout_gif_small, R.id.layout_gif_big, R.id.rl_taked,
                R.id.view_take, R.id.iv_camera, R.id.iv_filter};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        // Needs cameraHolder, which is built above, to read the saved mode.
        refreshMenuState(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_flash_menu) {
            // The flash list takes the top menu's place; hideFlashMenu swaps them back.
            menu.view.setVisibility(View.VISIBLE);
            topMenu.setVisibility(View.INVISIBLE);
        } else if (id == R.id.iv_setting) {
            new DialogSetting(this, cameraHolder, callback).show();
        } else if (id == R.id.iv_resolution) {
            new DialogResolution(this, cameraHolder, callback).show();
        } else if (id == R.id.layout_photo) {
            switchMode(1);
        } else if (id == R.id.layout_record) {
            switchMode(2);
        } else if (id == R.id.layout_gif_small) {
            switchMode(3);
        } else if (id == R.id.layout_gif_big) {
            switchMode(4);
        } else if (id == R.id.iv_camera) {
            // Changing the lens is ignored while recording. The negation flips only the sign, so
            // the mode is kept, e.g. 3 becomes -3.
            if (cameraHolder.recording) return;
            // 同一模式，换镜头：正数前置，负数后置
            saveMode(-cameraHolder.getSavedFacing());
        } else if (id == R.id.rl_taked) {
            // 回到相册
            finish();
        } else if (id == R.id.view_take) {
            take();
        } else if (id == R.id.iv_filter) {
            // Built on first use and then reused, so choices made in the sheet remain between
            // openings.
            if (filterDialog == null) {
                filterDialog = new DialogFilterEdit(this, stickerView, callback);
            }
            filterDialog.show();
        }
    }

    /**
     * Keeps the lens (the sign of the saved type) and changes the mode (its magnitude).
     */
    public void switchMode(int mode) {
        if (cameraHolder.recording) return;
        int type = cameraHolder.getSavedFacing();
        // e.g. saved -1 with mode 3 gives -3, and saved 2 with mode 4 gives 4. A saved 0 counts as
        // the negative-sign lens.
        saveMode(type > 0 ? mode : -mode);
    }

    public void saveMode(int type) {
        // Choosing the value already saved returns early, so the camera is not reopened.
        if (type == cameraHolder.getSavedFacing()) return;
        cameraHolder.saveFacing(type);
        refreshMenuState(this);
        // Reopens only when permission was not refused and the holder's background thread exists.
        if (!permissionHandled && cameraHolder.backgroundThread != null) {
            cameraHolder.open(cameraView);
        }
    }

    /**
     * The shutter: a photo in photo mode; in the other modes it starts a recording, or stops the
     * one running.
     */
    public void take() {
        hideFlashMenu();
        int type = cameraHolder.getSavedFacing();
        boolean front = cameraHolder.isFrontCamera();
        // While recording, the shutter stops the recording: it interrupts the worker thread and
        // then stops the holder's threads.
        if (cameraHolder.recording) {
            if (cameraHolder.workerThread != null) {
                cameraHolder.workerThread.interrupt();
            }
            cameraHolder.stopThreads();
            return;
        }
        // From Android 10 (API 29) on, no storage permission is asked for; below that,
        // WRITE_EXTERNAL_STORAGE is.
        String[] storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new String[0]
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Photo mode on either lens.
        if (type == 1 || type == -1) {
            // 没有特效和水印时直接取相机的 JPEG，否则取 GL 画面（带贴纸和水印）
            boolean effects = cameraView.haveBeauty || cameraView.haveFilter || cameraView.haveEmo
                    || cameraView.havePhotoFrame || stickerView.isWatermarkShown();
            PermissionUtils.requestPermissions(this, getString(R.string.camera_storage_ask), storage,
                    new CaptureTask(cameraHolder, this, !effects, cameraView, stickerView, true));
            return;
        }
        // The record list is the storage list plus RECORD_AUDIO, e.g. [WRITE_EXTERNAL_STORAGE,
        // RECORD_AUDIO] below API 29 and [RECORD_AUDIO] from API 29 on.
        String[] record = new String[storage.length + 1];
        System.arraycopy(storage, 0, record, 0, storage.length);
        record[storage.length] = Manifest.permission.RECORD_AUDIO;
        // Normal recording uses RecordStarter with false. GIF modes with an emoticon or a frame
        // use GifRecordTask and ask only for storage. Other GIF modes use RecordStarter with true.
        if (cameraHolder.isNormalMode(type)) {
            PermissionUtils.requestPermissions(this, getString(R.string.camera_record_ask), record,
                    new RecordStarter(cameraHolder, this, false, stickerView, front));
        } else if (cameraView.havePhotoFrame || cameraView.haveEmo) {
            PermissionUtils.requestPermissions(this, getString(R.string.camera_storage_ask), storage,
                    new GifRecordTask(cameraHolder, this, stickerView, front));
        } else {
            PermissionUtils.requestPermissions(this, getString(R.string.camera_record_ask), record,
                    new RecordStarter(cameraHolder, this, true, stickerView, front));
        }
    }

    /**
     * Meters and focuses on the tapped point, then returns to continuous focus 1.5 s later.
     */
    public void focusAt(float x, float y, float viewWidth, float viewHeight) {
        // Taps are ignored until a preview is running and the request builder exists.
        if (!cameraHolder.previewing || cameraHolder.requestBuilder == null) return;
        // The tap is placed within a 0,0 to viewWidth × viewHeight rectangle.
        MeteringRectangle rect = cameraHolder.computeMeteringRect(x, y, new RectF(0, 0, viewWidth, viewHeight), 150);
        MeteringRectangle[] rects = new MeteringRectangle[]{rect};
        // Switches AF to AUTO, uses the same one-rectangle array for the focus and exposure
        // regions, and triggers a single focus run before restarting the preview.
        cameraHolder.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        cameraHolder.requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, rects);
        cameraHolder.requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, rects);
        cameraHolder.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        cameraHolder.startPreview(null);
        // A new plain thread is started on every tap to do the later return to continuous focus.
        new Thread(new DelayedCameraTask(cameraHolder)).start();
    }

    public void hideFlashMenu() {
        // Acts only while the flash list is showing, so it never brings back a top menu that was
        // hidden for another reason.
        if (menu.view.getVisibility() == View.VISIBLE) {
            menu.view.setVisibility(View.GONE);
            topMenu.setVisibility(View.VISIBLE);
        }
    }

    public void hideTopMenu() {
        // INVISIBLE keeps the top bar's space in the layout, while GONE removes the flash list.
        topMenu.setVisibility(View.INVISIBLE);
        menu.view.setVisibility(View.GONE);
    }

    public void hideBottomMenu() {
        bottomMenu.setVisibility(View.INVISIBLE);
    }

    public void showMenus() {
        topMenu.setVisibility(View.VISIBLE);
        bottomMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Hands CameraSettings.filterParams to the GL renderer, which draws the preview with it.
     */
    public static void applyFilters(Camera2Activity activity) {
        // filterParams is turned into JSON on the calling thread; the resulting string is then
        // applied on the GL thread.
        activity.cameraView.runOnGlThread(new ParamsUpdateTask(activity.cameraView,
                activity.configStore.toJson(CameraSettings.filterParams)));
    }

    public static void showFilterName(Camera2Activity activity, String name) {
        Toast.makeText(activity.getApplicationContext(), name, Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes the flash menu list once; FlashMenuUpdateTask fills it for the lens in use.
     */
    public static void prepareMenu(Camera2Activity activity) {
        // The null check makes repeated calls keep the first menu.
        if (activity.menu == null) {
            activity.menu = new FlashMenu(activity, (RecyclerView) activity.findViewById(R.id.vgr_flash_menu));
        }
    }

    /**
     * Marks the saved mode with its red dot and shows the top and bottom menus.
     */
    public static void refreshMenuState(Camera2Activity activity) {
        // abs drops the lens sign, e.g. -2 and 2 both mark the record dot.
        int mode = Math.abs(activity.cameraHolder.getSavedFacing());
        activity.findViewById(R.id.tv_red_dot_photo).setVisibility(mode == 1 ? View.VISIBLE : View.INVISIBLE);
        activity.findViewById(R.id.tv_red_dot_record).setVisibility(mode == 2 ? View.VISIBLE : View.INVISIBLE);
        activity.findViewById(R.id.tv_red_dot_gif_small).setVisibility(mode == 3 ? View.VISIBLE : View.INVISIBLE);
        activity.findViewById(R.id.tv_red_dot_gif_big).setVisibility(mode == 4 ? View.VISIBLE : View.INVISIBLE);
        activity.showMenus();
    }

    /**
     * The flash modes of the lens in use (MenuBean list filled by FlashMenuUpdateTask);
     * choosing one saves it and applies it to the preview.
     */
    public static class FlashMenu {
        public final Camera2Activity activity;
        public final RecyclerView view;
        public final FlashAdapter adapter;
        /**
         * The row drawn in the highlight colour; it is 0 until a row is chosen.
         */
        public int selectedIndex;

        public FlashMenu(Camera2Activity activity, RecyclerView view) {
            this.activity = activity;
            this.view = view;
            adapter = new FlashAdapter(this);
            view.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            view.setAdapter(adapter);
        }

        public void select(int position) {
            MenuBean bean = adapter.list.get(position);
            // The list hides before the check, so the back entry (negative mode) only closes it
            // and leaves the selection and prefs as they were.
            activity.hideFlashMenu();
            // 第 0 项是返回
            if (bean.getMode() < 0) return;
            selectedIndex = position;
            // Called before PrefsManager.editor is used; its return value is not needed here.
            PrefsManager.getInstance(activity);
            // commit() writes synchronously, so the saved flash mode is on disk before the preview
            // changes.
            PrefsManager.editor.putInt("KEY_MODE_FLASH", bean.getMode()).commit();
            ((ImageView) activity.findViewById(R.id.iv_flash_menu)).setImageResource(bean.getSrcId());
            Camera2Holder holder = activity.cameraHolder;
            // On the front lens, mode 2 sets the screen brightness to the saved value and any
            // other mode passes -1. On the back lens, the flash mode goes into the preview request
            // only while a preview is running.
            if (holder.isFrontCamera()) {
                holder.setScreenBrightness(bean.getMode() == 2 ? holder.getSavedBrightness() : -1);
            } else if (holder.previewing && holder.requestBuilder != null) {
                holder.applyFlashMode(bean.getMode());
                holder.startPreview(null);
            }
            // Rebinds every row so the highlight moves to the new selectedIndex.
            adapter.notifyDataSetChanged();
        }
    }

    public static class FlashAdapter extends RecyclerView.Adapter<FlashAdapter.Holder> {
        public final FlashMenu menu;
        public final List<MenuBean> list = new ArrayList<>();

        public FlashAdapter(FlashMenu menu) {
            this.menu = menu;
        }

        public void clear() {
            list.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_flash_menu, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            MenuBean bean = list.get(position);
            ((ImageView) holder.itemView.findViewById(R.id.iv)).setImageResource(bean.getSrcId());
            TextView tv = holder.itemView.findViewById(R.id.tv);
            // A string id of 0 or less leaves the label empty.
            tv.setText(bean.getStrId() > 0 ? holder.itemView.getResources().getString(bean.getStrId()) : "");
            // The selected row is teal and the others are white.
            tv.setTextColor(position == menu.selectedIndex ? 0xFF17CCCB : 0xFFFFFFFF);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays right even after the list
                    // changes.
                    menu.select(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public Holder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * The one object the camera engine and the dialogs call back: the holder's CameraListener,
     * the GL view's renderer listener, the recording listener, the resolution and settings dialogs' listener.
     */
    public static class Camera2ActivityCallback implements Camera2Holder.CameraListener, GLSurfaceViewCamera.RendererListener,
            DialogResolution.ResolutionListener, DialogSetting.SettingListener, DialogFilterEdit.CameraHost {
        public final Camera2Activity activity;
        public final View flashView;
        public final ImageView menuView;

        /**
         * Both views are looked up here, which needs setContentView to have run first; onCreate
         * keeps that order.
         */
        public Camera2ActivityCallback(Camera2Activity activity) {
            this.activity = activity;
            this.flashView = activity.findViewById(R.id.vgr_flash_menu);
            this.menuView = activity.findViewById(R.id.iv_flash_menu);
        }

        /**
         * The GL surface exists (again): the camera is opened on it.
         */
        public void onSurfaceReady() {
            // Does nothing after permission was refused or while finishing, so a surface made
            // during teardown does not reopen the camera.
            if (activity.permissionHandled || activity.isFinishing()) return;
            activity.cameraHolder.open(activity.cameraView);
        }

        public void onPhotoSaved(String path) {
            // The saved file is decoded separately for the thumbnail and for the taken-photo
            // dialog's preview.
            activity.takenView.setImageBitmap(BitmapFactory.decodeFile(path));
            activity.cameraHolder.takenDialog.previewImage.setImageBitmap(BitmapFactory.decodeFile(path));
            activity.cameraHolder.takenDialog.show();
        }

        public void onRecordStarted() {
            // The counter is reset to 00:00 before it becomes visible, so an old time never
            // flashes up.
            activity.durationView.setText("00:00");
            activity.durationView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.view_take_inner).setVisibility(View.VISIBLE);
        }

        public void onRecordProgress(long ms, String text) {
            activity.durationView.setText(text);
        }

        /**
         * The effects sheet changed CameraSettings.filterParams: the preview is drawn with it again.
         */
        public void refresh() {
            Camera2Activity.applyFilters(activity);
        }

        public void applyBeauty() {
            activity.cameraView.setHaveBeauty(true);
            refresh();
        }

        /**
         * The emoticon saved by the sheet (pref "et-45f-g4-54f-45--hf-4-566") goes onto the preview.
         */
        public void applyEmoticon() {
            PrefsManager.getInstance(activity);
            String json = PrefsManager.prefs.getString("et-45f-g4-54f-45--hf-4-566", "");
            activity.cameraView.setHaveEmo(true);
            // With an empty pref the emoticon flag is still switched on but no emoticon is set;
            // the filters are refreshed either way.
            if (!TextUtils.isEmpty(json)) {
                activity.cameraView.setEmo(activity.configStore.fromJson(json, TextListResult.TextItem.class), false);
            }
            refresh();
        }

        /**
         * The photo frame saved by the sheet (pref "4-f-4-6-fgh-g4-3-5-ty-u4-") goes onto the preview.
         */
        public void applyPhotoFrame() {
            PrefsManager.getInstance(activity);
            String json = PrefsManager.prefs.getString("4-f-4-6-fgh-g4-3-5-ty-u4-", "");
            activity.cameraView.setHavePhotoFrame(true);
            if (!TextUtils.isEmpty(json)) {
                activity.cameraView.setPhotoFrame(activity.configStore.fromJson(json, StickerList.StickerItem.class), false);
            }
            refresh();
        }

        /**
         * Group id (the sheet's menu ids: 0 emoticon, 1 beauty, 3 filter, 5 frame) switched off.
         */
        public void clearEffect(int id) {
            // Any other id, such as 2 or 4, changes no flag and only refreshes the filters.
            switch (id) {
                case 0:
                    activity.cameraView.setHaveEmo(false);
                    break;
                case 1:
                    activity.cameraView.setHaveBeauty(false);
                    break;
                case 3:
                    activity.cameraView.setHaveFilter(false);
                    break;
                case 5:
                    activity.cameraView.setHavePhotoFrame(false);
                    break;
            }
            refresh();
        }

        public void onRecordFinished(boolean ok, long ms, String pathOrMessage) {
            activity.durationView.setVisibility(View.GONE);
            activity.findViewById(R.id.view_take_inner).setVisibility(View.GONE);
            // Both outcomes hide the timer. Only a failure shows pathOrMessage as a toast.
            if (!ok) {
                Toast.makeText(activity.getApplicationContext(), pathOrMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
