/*
 * Toggling saves show_text in the text config and sets the sticker view's text content to the
 * trimmed input, or to "" when the switch is off, then invalidates the view so it redraws.
 */
package com.cy.module_camera.dialog;

import android.widget.EditText;

import com.cy.switchbuttonniubility.SimpleSwitchButton;
import settings.CameraSettings;

public class ShowTextSwitchListener implements SimpleSwitchButton.OnCheckedChangeListener {
    public final FilterEditPageAdapter ownerDialog;
    public final EditText textInput;


    public ShowTextSwitchListener(FilterEditPageAdapter ownerDialog, EditText textInput) {
        this.ownerDialog = ownerDialog;
        this.textInput = textInput;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton view, boolean isChecked) {
        CameraSettings.appTextConfig.show_text = isChecked;
        // The input is read only when the switch is toggled, so later edits are not applied by
        // this listener.
        ownerDialog.stickerView.textContent = isChecked?textInput.getText().toString().trim():"";
        ownerDialog.stickerView.invalidate();
    }
}
