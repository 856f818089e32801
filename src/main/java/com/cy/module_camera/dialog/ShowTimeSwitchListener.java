/*
 * Toggling saves show_time in the text config, copies the same flag onto the watermark sticker
 * view and calls refresh() on the view, where the text switches call invalidate() instead.
 */
package com.cy.module_camera.dialog;

import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import settings.CameraSettings;

public class ShowTimeSwitchListener implements SimpleSwitchButton.OnCheckedChangeListener {
    public final FilterEditPageAdapter dialogFilterItem;

    public ShowTimeSwitchListener(FilterEditPageAdapter dialogFilterItem) {
        this.dialogFilterItem = dialogFilterItem;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton simpleSwitchButton, boolean isChecked) {
        CameraSettings.appTextConfig.show_time = isChecked;
        WatermarkStickerView v = dialogFilterItem.stickerView;
        v.showTime = isChecked;
        v.refresh();
    }
}
