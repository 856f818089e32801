/*
 * Handles the crop view's save-complete callback: it dismisses the cut activity's loading dialog,
 * shows a success toast, posts the cropped file's path on EventBus under "KEY_EDIT_CUT" and
 * finishes that activity.
 */
package com.eltetia.library_picture_editor;

import android.net.Uri;

import com.steelkiwi.cropiwa.CropIwaView;

import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

/**
 * @description 裁切保存监听器
 */
public class CropSaveListener implements CropIwaView.CropSaveCompleteListener {

    public final PictureCutActivity activity;

    public CropSaveListener(PictureCutActivity activity) {
        this.activity = activity;
    }

    /**
     * 裁切图已写入缓存文件:像其他编辑页一样把路径发给编辑主页,然后关闭
     */
    @Override
    public void onCroppedRegionSaved(Uri bitmapUri) {
        activity.getLoadingDialog().dismiss();
        activity.showToast(activity.getResources().getString(R.string.edit_successfully));
        // Subscribers get a plain filesystem path taken from the Uri, not the Uri itself.
        EventBus.getDefault().post(new BusEvent<>("KEY_EDIT_CUT", bitmapUri.getPath()));
        activity.finish();
    }
}
