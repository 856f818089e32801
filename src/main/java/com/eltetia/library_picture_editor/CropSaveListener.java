package com.eltetia.library_picture_editor;

import com.steelkiwi.cropiwa.CropIwaView;

/**
 * @description 裁切保存监听器
 */
public class CropSaveListener implements CropIwaView.CropSaveCompleteListener {

    public final PictureCutActivity activity;

    /**
     * Keeps the crop screen that created this listener.
     */
    public CropSaveListener(PictureCutActivity activity) {
        this.activity = activity;
    }
}
