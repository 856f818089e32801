package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

import settings.CameraSettings.MenuItem;

/**
 * Forwards the switch state to the outer toggle, tagged with this menu item's id.
 */
public class FilterSwitchListener3 implements SimpleSwitchButton.OnCheckedChangeListener {
    public final FilterEditPageAdapter dialogRef;
    public final MenuItem params;

    public FilterSwitchListener3(FilterEditPageAdapter dialog, MenuItem params) {
        this.dialogRef = dialog;
        this.params = params;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton view, boolean isChecked) {
        dialogRef.owner.applyFilterToggle(isChecked, params.id);
    }
}
