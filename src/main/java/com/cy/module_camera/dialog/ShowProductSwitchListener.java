/*
 * Toggling saves show_product in the text config and sets the sticker view's product text to the
 * trimmed input, or to "" when the switch is off, then invalidates the view so it redraws.
 */
package com.cy.module_camera.dialog;

import android.widget.EditText;

import com.cy.switchbuttonniubility.SimpleSwitchButton;
import settings.CameraSettings;

public class ShowProductSwitchListener implements SimpleSwitchButton.OnCheckedChangeListener {
    public final FilterEditPageAdapter ownerDialog;
    public final EditText textInput;


    public ShowProductSwitchListener(FilterEditPageAdapter ownerDialog, EditText textInput) {
        this.ownerDialog = ownerDialog;
        this.textInput = textInput;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton view, boolean isChecked) {
        CameraSettings.appTextConfig.show_product = isChecked;
        // The input is read only when the switch is toggled, so later edits are not applied by
        // this listener.
        ownerDialog.stickerView.productText = isChecked?textInput.getText().toString().trim():"";
        ownerDialog.stickerView.invalidate();
    }
}
