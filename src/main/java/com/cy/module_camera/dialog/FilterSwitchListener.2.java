package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;
import settings.CameraSettings;

/**
 * Forwards the switch state and this menu item's index to the dialog's applyFilterToggle. The body
 * is the same as FilterSwitchClickListener.
 */
public class FilterSwitchListener implements SimpleSwitchButton.c_2 {
    public final DialogFilterEdit.FilterEditPageAdapter owner;
    public final CameraSettings.MenuItem item;

    public FilterSwitchListener(DialogFilterEdit.FilterEditPageAdapter filterEditPageAdapter, CameraSettings.MenuItem menuItem) {
        this.owner = filterEditPageAdapter;
        this.item = menuItem;
    }

    @Override
    public void a(SimpleSwitchButton sb, boolean checked) {
        this.owner.dialog.applyFilterToggle(checked, this.item.index);
    }
}
