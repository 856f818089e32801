/*
 * Screen that shows a picture, lets the user pick a background colour around it, and captures the
 * preview into a bitmap that is set as the lock screen, home screen or both. The picture path
 * comes in INTENT_KEY_PIC_PATH; if decoding returns null, setup stops and none of the buttons get
 * listeners. Confirm captures the screenshot and opens the bottom dialog. Each dialog choice
 * starts a wallpaper task on a new thread with the shared callback, which counts running tasks and
 * drives the loading dialog; onDestroy uses that count when recycling.
 */
package com.eltetia.library_picture_editor.wallpaper;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.dialog.BaseDialog;
import com.cy.router.base.BaseActivity;
import com.cy.router.dialog.DialogColorSelect;
import com.cy.router.utils.BitmapUtils;
import com.cy.router.utils.DesktopWallpaperTask;
import com.cy.router.utils.LockWallpaperTask;
import com.cy.router.utils.WallpaperHelper;
import com.cy.router.utils.WallpaperTask;
import com.eltetia.library_picture_editor.R;
import com.eltetia.library_picture_editor.view.PhotoViewBase;

import p2.ColorPickerHelper;
import ads.router.AdManager;

public class WallpaperSettingActivity extends BaseActivity {

    /**
     * Decoded picture shown in the preview; this activity recycles it in onDestroy.
     */
    public Bitmap sourceBitmap;
    public BaseDialog dialog;
    public WallpaperHelper.Callback wallpaperCallback;
    /**
     * Latest capture of the preview. It is replaced on each confirm and passed to whichever
     * wallpaper task is started next.
     */
    public Bitmap screenshot;
    public DialogColorSelect colorSelector;
    /**
     * Number of tasks started but not yet reported: raised in onStart, lowered in onSuccess or
     * onFailure.
     */
    private int runningWallpaperTasks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindowInsets();
        setTranslucentNavigation();
        setContentView(R.layout.activity_wallpaper_setting);
        PhotoViewBase preview = (PhotoViewBase) findViewById(R.id.PhotoViewBase);
        sourceBitmap = BitmapUtils.decodeLimited(getIntent().getStringExtra("INTENT_KEY_PIC_PATH"));
        // Returning early leaves screenshot null and no listeners set, so onDestroy has only
        // nothing or the null bitmap to handle.
        if (null == sourceBitmap) {
            return;
        }
        {
            preview.setImageBitmap(sourceBitmap);
        }

        {//底部选择墙纸对话框
            BaseDialog dialog = new BaseDialog(this, 0);
            dialog.setLayout2(R.layout.dialog_wallpaper_select);
            dialog.setGravity2(Gravity.BOTTOM);
            dialog.setAnimationStyle(5);
            {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the width and height of these params are used; applying them to the
                // dialog's window makes it span the full width at the bottom.
                dialog.getWindow().setLayout(params.width, params.height);
            }
            this.dialog = dialog;
            this.wallpaperCallback = new WallpaperHelper.Callback() {
                @Override
                public void onStart() {
                    // The count rises before the task thread starts, because each click handler
                    // calls onStart itself before creating the task.
                    runningWallpaperTasks++;
                    Dialog loadingDialog = getLoadingDialog();
                    String message = getResources().getString(R.string.setting_wallpaper);
                    ((TextView) loadingDialog.findViewById(com.cy.router.R.id.tv_shimmer)).setText(message);
                    loadingDialog.show();
                }

                @Override
                public void onSuccess() {
                    runningWallpaperTasks--;
                    getLoadingDialog().dismiss();
                    showToast(getResources().getString(R.string.set_wallpaper_successfully));
                    // Only success may show an interstitial ad, and only when one is due.
                    AdManager.Holder.INSTANCE.showInterstitialIfDue(WallpaperSettingActivity.this);
                }

                @Override
                public void onFailure(int type, String e) {
                    runningWallpaperTasks--;
                    getLoadingDialog().dismiss();
                    // The failure message appends the task's error text after a colon.
                    showToast(getResources().getString(R.string.set_wallpaper_fail) + ":" + e);
                }
            };
            dialog.findViewById(R.id.tv_lock).setOnClickListener(new View.OnClickListener() {//设置锁屏
                @Override
                public void onClick(View view) {
                    // Each option dismisses the selector before work starts. The three handlers
                    // differ only in the task class: LockWallpaperTask, DesktopWallpaperTask or
                    // WallpaperTask.
                    WallpaperSettingActivity.this.dialog.dismiss();
                    {
                        Handler handler = WallpaperHelper.getHandler();
                        wallpaperCallback.onStart();
                        Runnable wallpaperRender = new LockWallpaperTask(WallpaperSettingActivity.this, screenshot, handler, wallpaperCallback, true);
                        // Each tap starts its own thread, so several tasks can overlap and the
                        // counter can exceed one.
                        new Thread(wallpaperRender).start();
                    }
                }
            });
            this.dialog.findViewById(R.id.tv_desktop).setOnClickListener(new View.OnClickListener() {//设置桌面
                @Override
                public void onClick(View view) {
                    WallpaperSettingActivity.this.dialog.dismiss();
                    {
                        Handler handler = WallpaperHelper.getHandler();
                        wallpaperCallback.onStart();
                        Runnable wallpaperRender = new DesktopWallpaperTask(WallpaperSettingActivity.this, screenshot, handler, wallpaperCallback, true);
                        new Thread(wallpaperRender).start();
                    }
                }
            });
            this.dialog.findViewById(R.id.tv_same_time).setOnClickListener(new View.OnClickListener() {//设置全部
                @Override
                public void onClick(View view) {
                    WallpaperSettingActivity.this.dialog.dismiss();
                    {
                        Handler handler = WallpaperHelper.getHandler();
                        wallpaperCallback.onStart();
                        Runnable wallpaperRender = new WallpaperTask(WallpaperSettingActivity.this, screenshot, handler, wallpaperCallback, true);
                        new Thread(wallpaperRender).start();
                    }
                }
            });
        }

        {
            DialogColorSelect dialogColorSelect = new DialogColorSelect(this);
            {
                // The colour changes only the preview's background, so it appears in the capture
                // wherever the picture does not cover the view.
                dialogColorSelect.pickerHelper = new ColorPickerHelper() {
                    @Override
                    public void onColorSelected(int color) {
                        // The chosen colour fills the preview around the picture, so it is in the capture
                        preview.setBackgroundColor(color);
                    }
                };
            }
            this.colorSelector = dialogColorSelect;
        }

        findViewById(R.id.iv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // Captures the preview as shown into the bitmap used as wallpaper
                    // Lays the view out at its own size before drawing preview. RGB_565 takes 2 bytes
                    // per pixel and has no alpha, so 1080×1920 is about 4.1 MB.
                    int w = preview.getWidth();
                    int h = preview.getHeight();
                    preview.layout(0, 0, w, h);
                    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
                    Canvas c = new Canvas(b);
                    preview.draw(c);
                    // The previous capture is dropped rather than recycled, since a running task
                    // may still hold it.
                    screenshot = b;
                    WallpaperSettingActivity.this.dialog.show();
                }
            }
        });

        findViewById(R.id.iv_color_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The colour dialog is built once in onCreate and reused on every tap.
                colorSelector.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both bitmaps are nulled here, so nothing may draw them after destroy. The screenshot is
        // recycled only when no wallpaper task still reads it.
        if (null != sourceBitmap) sourceBitmap.recycle();
        sourceBitmap = null;
        if (null != screenshot && 0 == runningWallpaperTasks) screenshot.recycle();
        screenshot = null;
    }
}
