/*
 * Relays a SimpleSwitchButton's checked state for one filter menu item up two levels, from the
 * FilterEditPageAdapter it was built with to that adapter's own owner.
 */
package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;
import settings.CameraSettings;

/**
 * Forwards each switch change, with filterItem.id, to dialog.applyFilterToggle; keeps no
 * state of its own.
 */
public class FilterSwitchListener implements SimpleSwitchButton.OnCheckedChangeListener {

    public final FilterEditPageAdapter owner;
    public final CameraSettings.MenuItem filterItem;

    public FilterSwitchListener(FilterEditPageAdapter owner, CameraSettings.MenuItem filterItem) {
        this.owner = owner;
        this.filterItem = filterItem;
    }


    @Override
    public void onCheckedChanged(SimpleSwitchButton simpleSwitchButton, boolean isChecked) {
        // The path through owner.owner is followed on every change, and filterItem.id is read at
        // call time rather than captured.
        owner.owner.applyFilterToggle(isChecked, filterItem.id);
    }
}
