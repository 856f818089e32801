/*
 * Forwards a switch change to the edit page owner's applyFilterToggle, passing the new checked
 * state and the id of the menu item this switch was made for.
 */
package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

import settings.CameraSettings.MenuItem;

public class FilterSwitchListener3 implements SimpleSwitchButton.OnCheckedChangeListener {
    public final FilterEditPageAdapter filterEdit;
    public final MenuItem params;

    public FilterSwitchListener3(FilterEditPageAdapter filterEdit, MenuItem params) {
        this.filterEdit = filterEdit;
        this.params = params;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton view, boolean isChecked) {
        filterEdit.owner.applyFilterToggle(isChecked, params.id);
    }
}
