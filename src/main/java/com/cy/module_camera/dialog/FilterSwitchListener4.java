/*
 * Forwards a switch's checked state, together with the id of the menu item this listener was built
 * for, to applyFilterToggle on the owning adapter's owner.
 */
package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;
import settings.CameraSettings;

public class FilterSwitchListener4 implements SimpleSwitchButton.OnCheckedChangeListener {
    public final FilterEditPageAdapter owner;
    public final CameraSettings.MenuItem item;

    public FilterSwitchListener4(FilterEditPageAdapter owner, CameraSettings.MenuItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton srcView, boolean isChecked) {
        owner.owner.applyFilterToggle(isChecked, item.id);
    }
}
