/*
 * Adjusts brightness, contrast, saturation, a tone value shown on the sharpness bar, and color
 * inversion for the picture named by "INTENT_KEY_PIC_PATH". The seek bars and the invert checkbox
 * write into one shared ColorParams. Each seek bar release or checkbox change shows the loading
 * dialog and submits a ColorEffectTask, built with this activity, to a shared executor. Cancel
 * resets the bars and parameters and renders again. Confirm saves editedBitmap to the cache
 * directory and posts its path under "KEY_EDIT_COLOR". onDestroy recycles both bitmaps.
 */
package com.eltetia.library_picture_editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cy.androidview.selectorview.CheckBoxSelector;
import com.cy.router.base.BaseActivity;
import com.cy.router.base.SlidingMenuVerticalAd;
import com.cy.router.utils.BitmapUtils;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.ThreadUtils;
import com.cy.seekbarniubility.SeekBarSimple;
import com.eltetia.library_picture_editor.view.PhotoViewBase;

import org.greenrobot.eventbus.EventBus;

import app.params.ColorParams;
import event.BusEvent;
import bar.BarHelper;

/**
 * @description 图片颜色编辑Activity
 */
public class PictureEditColorActivity extends BaseActivity {

    public PhotoViewBase photoView;

    /**
     * The decoded source picture, recycled in onDestroy.
     */
    public Bitmap originalBitmap;

    /**
     * Confirm treats null as nothing to save and a recycled bitmap as a failure; onDestroy
     * recycles it.
     */
    public Bitmap editedBitmap;

    public TextView brightText, contrastText, saturationText, sharpnessText;

    public SeekBarSimple brightSeekBar, contrastSeekBar, saturationSeekBar, sharpnessSeekBar;

    public CheckBoxSelector reverseColorSelector;

    /**
     * Neutral values are saturation 1, brightness 0, contrast 1, tone 0 and invert false, which
     * cancel restores.
     */
    public ColorParams colorParams;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置系统栏颜色为黑色
        BarHelper.Holder.INSTANCE.setStatusBarColor(this, Color.BLACK);
        BarHelper.Holder.INSTANCE.setNavigationBarColor(this, Color.BLACK);
        //加载UI
        setContentView(R.layout.activity_picture_edit_color);

        photoView=findViewById(R.id.PhotoViewBase);
        //加载图片文件
        originalBitmap = BitmapUtils.decodeLimited(getIntent().getStringExtra("INTENT_KEY_PIC_PATH"));

        // When decoding fails, onCreate returns before any views or listeners are set up, so the
        // seek bar, text and params fields stay null and the buttons do nothing.
        if (originalBitmap == null){
            return;
        }

        //显示图片
        photoView.setImageBitmap(originalBitmap);
        //初始化进度文本
        brightText = findViewById(R.id.tv_progress_bright);
        contrastText = findViewById(R.id.tv_progress_contrast);
        saturationText = findViewById(R.id.tv_progress_saturation);
        sharpnessText = findViewById(R.id.tv_progress_sharpness);
        //初始化seekbar进度条
        brightSeekBar = findViewById(R.id.SeekBarSimple_bright);
        contrastSeekBar = findViewById(R.id.SeekBarSimple_contrast);
        saturationSeekBar = findViewById(R.id.SeekBarSimple_saturation);
        sharpnessSeekBar = findViewById(R.id.SeekBarSimple_sharpness);
        reverseColorSelector = findViewById(R.id.cb_reverse_color);
        //初始化特效参数
        colorParams = new ColorParams();
        //初始化seekbar监听器
        SeekBarSimple.OnSeekBarChangeListener seekBarListener = new SeekBarSimple.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarSimple seekBarSimple, int progress) { //进度改变
                // While dragging, only the label changes (isFinish false); the parameter is
                // updated on release.
                PictureEditColorActivity.onProgressChanged(PictureEditColorActivity.this, seekBarSimple, progress, false);
            }

            @Override
            public void onStopTrackingTouch(SeekBarSimple seekBarSimple, int progress) { //停止移动
                // On release the parameter is written and then the effect renders, once per drag.
                PictureEditColorActivity.onProgressChanged(PictureEditColorActivity.this, seekBarSimple, progress, true);
                //应用颜色编辑效果
                applyColorEffect(PictureEditColorActivity.this);
            }

            @Override
            public void onStartTrackingTouch(SeekBarSimple seekBarSimple, int progress) {  //开始移动
            }
        };
        //初始化反色选择监听器
        CheckBoxSelector.CheckBoxSelectorListener reverseColorSelectorChangeListener = new CheckBoxSelector.CheckBoxSelectorListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                colorParams.invert = isChecked;
                applyColorEffect(PictureEditColorActivity.this);
            }
        };

        //设置取消按钮监听
        findViewById(R.id.iv_cancel).setOnClickListener(v->{
            //复原seekbar的值
            initSeekBars(null, null);
            //复原colorParams
            colorParams.saturation = 1f;
            colorParams.brightness = 0f;
            colorParams.contrast = 1f;
            colorParams.tone = 0f;
            colorParams.invert = false;

            applyColorEffect(this);
        });


        //设置确认按钮监听
        findViewById(R.id.iv_check).setOnClickListener(v->
        {
            // Without an edited bitmap, the activity closes without saving or posting an event.
            if(editedBitmap==null){
                finish();
            }
            else if(editedBitmap.isRecycled()){
                showToast(getResources().getString(R.string.edit_failed));
                finish();
            }
            else{
                getLoadingDialog().show();
                //输出文件路径
                String destFile=getCacheDir()+"/"+FileUtils.getFileName(getIntent().getStringExtra("INTENT_KEY_PIC_PATH"));
                // The file has the source file's name in the cache directory, saved at quality 90.
                boolean result=BitmapUtils.saveBitmap(editedBitmap, FileUtils.createFile(destFile), 90);
                if(result) {
                    showToast(getResources().getString(R.string.edit_successfully));
                    EventBus.getDefault().post(new BusEvent<>("KEY_EDIT_COLOR", destFile));
                }
                else
                    showToast(getResources().getString(R.string.edit_failed));
                getLoadingDialog().dismiss();
                finish();
            }
        });

        //设置seekbar监听器
        initSeekBars(seekBarListener,reverseColorSelectorChangeListener);

        //设置切换监听
        ((SlidingMenuVerticalAd)findViewById(R.id.SlidingMenuVerticalAd)).setOnSwitchListener(this);
    }

    /**
     * 初始化调节杆
     *
     * @param listener                颜色滑动杆监听器
     */
    public final void initSeekBars(SeekBarSimple.OnSeekBarChangeListener listener, CheckBoxSelector.CheckBoxSelectorListener checkListener) {
        // A null argument skips registration, which lets cancel reuse this method only to reset
        // values.
        if (listener != null) {
            brightSeekBar.setOnSeekBarChangeListener(listener);
            contrastSeekBar.setOnSeekBarChangeListener(listener);
            saturationSeekBar.setOnSeekBarChangeListener(listener);
            sharpnessSeekBar.setOnSeekBarChangeListener(listener);
        }

        if (checkListener != null)
            reverseColorSelector.setSelectorOnCheckedChangeListener(checkListener);

        // 复原seekbar进度为默认值
        brightSeekBar.setProgress((int) 50.0f);
        contrastSeekBar.setProgress((int) 25.0f);
        saturationSeekBar.setProgress((int) 50.0f);
        sharpnessSeekBar.setProgress((int) (0.0f * 12.5 + 50.0));
    }

    /**
     * seekbar进度改变时更新参数
     */
    public static void onProgressChanged(PictureEditColorActivity activity, SeekBarSimple seekBarSimple, int progress, boolean isFinish) {
        // The bar is matched by view id; any bar that isn't bright, contrast or saturation falls
        // to the sharpness branch.
        if (seekBarSimple.getId() == R.id.SeekBarSimple_bright) {
            activity.brightText.setText(activity.toStringOrEmpty(progress));
            if (isFinish) {
                // 0~100 转 -1.0 ~ 1.0
                activity.colorParams.brightness = ( progress * 1.0f - 50 ) / 50;
            }
        } else if (seekBarSimple.getId() == R.id.SeekBarSimple_contrast) {
            activity.contrastText.setText(activity.toStringOrEmpty(progress));
            if (isFinish) {
                // 0~100 转 0~4
                activity.colorParams.contrast = ( progress * 1.0f ) / 25;
            }
        } else if (seekBarSimple.getId() == R.id.SeekBarSimple_saturation) {
            activity.saturationText.setText(activity.toStringOrEmpty(progress));
            if (isFinish) {
                // 0~100 转 0~2
                activity.colorParams.saturation = ( progress * 1.0f ) / 50;
            }
        } else {
            activity.sharpnessText.setText(activity.toStringOrEmpty(progress));
            if (isFinish) {
                // 0~100 转 -4~4
                activity.colorParams.tone = (float) ( progress - 50 ) / 12.5f;
            }
        }
    }

    /**
     * 显示加载框并在后台应用编辑效果
     */
    public static void applyColorEffect(PictureEditColorActivity activity) {
        // The dialog is shown on the calling thread before the task is queued on the executor.
        activity.getLoadingDialog().show();
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(new ColorEffectTask(activity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both null checks are needed because decoding may fail and editedBitmap may never be set;
        // each field is cleared after recycling.
        if (originalBitmap != null)
            originalBitmap.recycle();
        originalBitmap = null;
        if (editedBitmap != null)
            editedBitmap.recycle();
        editedBitmap = null;
    }
}
