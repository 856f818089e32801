/*
 * Resets the watermark text options on a click. It restores the sticker view's app name and
 * product text to their defaults and clears its text content. It then sets the dialog's switches
 * and product edit field to match and redraws the sticker.
 */
package com.cy.module_camera.dialog;

import android.view.View;
import android.widget.EditText;

import app.stats.ClickStatListener;
import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import settings.CameraSettings;

public class ResetFilterClickListener extends ClickStatListener {
    public final FilterEditPageAdapter owner;
    public final SimpleSwitchButton appNameSwitch;
    public final EditText productEdit;
    public final SimpleSwitchButton productSwitch;
    public final SimpleSwitchButton timeSwitch;
    public final SimpleSwitchButton watermarkSwitch;

    public ResetFilterClickListener(FilterEditPageAdapter owner, Object obj,
                                    SimpleSwitchButton appNameSwitch, EditText productEdit,
                                    SimpleSwitchButton productSwitch, SimpleSwitchButton timeSwitch,
                                    SimpleSwitchButton watermarkSwitch) {
        super(obj);
        this.owner = owner;
        this.appNameSwitch = appNameSwitch;
        this.productEdit = productEdit;
        this.productSwitch = productSwitch;
        this.timeSwitch = timeSwitch;
        this.watermarkSwitch = watermarkSwitch;
    }

    /**
     * The sticker fields are assigned directly, so the closing invalidate is what repaints the
     * view with the reset values.
     */
    @Override
    public void afterClick(View v) {
        WatermarkStickerView stickerView = owner.stickerView;
        stickerView.appNameText = stickerView.getText_appName_default();
        appNameSwitch.setChecked(true);

        // The default product text goes both to CameraSettings.appTextConfig and to the edit field
        // so the stored setting and the visible text agree. show_text is cleared to match the
        // product switch being turned off.
        CameraSettings.appTextConfig.text_product = owner.stickerView.getText_product_default();
        productEdit.setText(owner.stickerView.getText_product_default());
        productSwitch.setChecked(false);
        CameraSettings.appTextConfig.show_text=false;

        owner.stickerView.textContent = "";
        timeSwitch.setChecked(false);
        watermarkSwitch.setChecked(false);

        owner.stickerView.invalidate();
    }
}
