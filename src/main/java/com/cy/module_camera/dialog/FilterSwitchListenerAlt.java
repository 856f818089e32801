/*
 * Passes each checked change of a SimpleSwitchButton, with the bound menu item's id, to
 * applyFilterToggle on the owner of the FilterEditPageAdapter it was built with.
 */
package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;
import settings.CameraSettings;

public class FilterSwitchListenerAlt implements SimpleSwitchButton.OnCheckedChangeListener {

    public final FilterEditPageAdapter owner;
    public final CameraSettings.MenuItem filterItem;

    public FilterSwitchListenerAlt(FilterEditPageAdapter owner, CameraSettings.MenuItem filterItem) {
        this.owner = owner;
        this.filterItem = filterItem;
    }


    @Override
    public void onCheckedChanged(SimpleSwitchButton simpleSwitchButton, boolean isChecked) {
        // isChecked is passed unchanged, so turning the switch off reaches the same call with
        // false.
        owner.owner.applyFilterToggle(isChecked, filterItem.id);
    }
}
