/*
 * Receives a loaded watermark bitmap for one sticker item, copies its width and height onto the
 * item and frees the bitmap. If the item is still on screen (outer pager page, frame tab and item
 * position all match), it saves the item as JSON in preferences. It then records the item in
 * filterParams and the tab config, turns the switch on and asks the camera host to refresh.
 */
package com.cy.module_camera.dialog;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.cy.module_camera.Camera2Activity;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.PrefsManager;

import app.editor.ParamTree;
import app.editor.StickerList;
import app.editor.TabConfig;
import settings.CameraSettings;

/**
 *
 * 表示水印加载完成后的状态
 * */
public class WatermarkBitmapCallback implements ImageLoader.BitmapCallback {
    public final FrameMenuPageAdapter owner;
    /**
     * 业务载体
     * */
    public final StickerList.StickerItem filterData;

    /**
     * 在视图中的索引
     * */
    public final int position;

    public WatermarkBitmapCallback(FrameMenuPageAdapter owner, StickerList.StickerItem data, int position) {
        this.owner = owner;
        this.filterData = data;
        this.position = position;
    }

    @Override
    public void onBitmap(@NonNull Bitmap bitmap) {
        filterData.setWidth(bitmap.getWidth());
        filterData.setHeight(bitmap.getHeight());
        // Only the size is needed, so the bitmap is recycled at once and must not be used after
        // this line.
        bitmap.recycle();
        // A callback for an item the user has already moved away from only updates the size.
        if (owner.owner.dialog.viewPager.getCurrentItem() == owner.owner.indexInParent &&
                owner.pageType == owner.owner.getCurrentPosition() && position == owner.getCurrentPosition()) {
            // getInstance is called before the static editor field is read.
            PrefsManager.getInstance(owner.owner.dialog.getContext());
            SharedPreferences.Editor editor = PrefsManager.editor;
            // commit writes the preference synchronously on the calling thread.
            editor.putString("4-f-4-6-fgh-g4-3-5-ty-u4-", owner.owner.dialog.store.toJson(filterData)).commit();
            ParamTree paramTree = CameraSettings.filterParams;
            paramTree.putEntry(owner.owner.dialog.store, 5, 4, owner.beans.get(position), filterData.isVip());
            TabConfig tab = CameraSettings.tabConfig;
            // Category and item names are stored under objectTag; FilterListCallback's getTab2
            // lookup reads this kind of entry to restore the page.
            tab.setTab1(owner.owner.objectTag, owner.itemListener.getName());
            tab.setTab2(owner.owner.objectTag, filterData.getName());
            owner.owner.switchView.setChecked(true);
            ((Camera2Activity.Camera2ActivityCallback) owner.owner.dialog.host).refresh();
        }
    }
}
