/*
 * Receives a decoded emoticon image and, if its page is still the one shown, applies that emoticon
 * as the current selection. The bitmap is used only for its size and is then recycled. Applying
 * the selection saves the item as JSON in preferences, writes its cached filter settings into the
 * shared parameter tree, saves both tab names, turns the switch on, refreshes the host and copies
 * any item text into the text dialog.
 */
package com.cy.module_camera.dialog;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cy.module_camera.Camera2Activity;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.PrefsManager;
import app.editor.FilterSettings;
import app.editor.TabConfig;
import app.editor.TextListResult;
import settings.CameraSettings;

import java.util.List;

public class EmoticonBitmapCallback implements ImageLoader.BitmapCallback {
    public final EmoticonItemPageAdapter adapter;
    public final TextListResult.TextItem item;
    public final int position;

    public EmoticonBitmapCallback(EmoticonItemPageAdapter emoticonItemPageAdapter, TextListResult.TextItem textItem, int i) {
        this.adapter = emoticonItemPageAdapter;
        this.item = textItem;
        this.position = i;
    }

    @Override
    public void onBitmap(@NonNull Bitmap bitmap) {
        // The size is stored on the item even when the selection check below fails. The bitmap
        // must not be touched after recycle().
        this.item.setWidth(bitmap.getWidth());
        this.item.setHeight(bitmap.getHeight());
        bitmap.recycle();
        // All three positions must match: the outer pager is on this owner's page, the owner is on
        // this adapter's tab, and this adapter is on the loaded item's page. A bitmap that arrives
        // after the user has moved on changes nothing.
        if (this.adapter.owner.dialog.viewPager.getCurrentItem() == this.adapter.owner.indexInParent
                && this.adapter.tabPosition == this.adapter.owner.getCurrentPosition()
                && this.position == this.adapter.getCurrentPosition()) {

            PrefsManager.getInstance(this.adapter.owner.dialog.getContext());
            SharedPreferences.Editor editor = PrefsManager.editor;
            List<CameraSettings.Option> options = CameraSettings.options;
            editor.putString("et-45f-g4-54f-45--hf-4-566", this.adapter.owner.dialog.store.toJson(this.item)).commit();

            FilterSettings filterSettings = this.adapter.filterSettings.get(this.position);
            CameraSettings.filterParams.putEntry(this.adapter.owner.dialog.store, 0, 3, filterSettings, this.item.isVip());

            TabConfig config = CameraSettings.tabConfig;
            config.setTab1(this.adapter.owner.objectTag, this.adapter.vipItem.getName());
            config.setTab2(this.adapter.owner.objectTag, this.item.getName());

            this.adapter.owner.switchView.setChecked(true);
            ((Camera2Activity.Camera2ActivityCallback) this.adapter.owner.dialog.host).refresh();

            // Empty or null text leaves the text dialog's field as it was.
            if (!TextUtils.isEmpty(this.item.getText())) {
                this.adapter.owner.dialog.textDialog.editText.setText(this.item.getText());
            }
        }
    }
}
