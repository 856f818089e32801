/*
 * Handles a colour-adjust switch toggle for one menu item. It records the item's open state in the
 * shared filter parameters, forces the adapter's main switch on when enabling, and then reapplies
 * filters on the camera activity held by the dialog's host.
 */
package com.cy.module_camera.dialog;

import com.cy.module_camera.Camera2Activity;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import settings.CameraSettings;

public class ColorAdjustSwitchListener implements SimpleSwitchButton.OnCheckedChangeListener {
    public final CameraSettings.MenuItem menuItem;
    public final DialogFilterEdit.ColorAdjustPageAdapter owner;

    public ColorAdjustSwitchListener(DialogFilterEdit.ColorAdjustPageAdapter colorAdjustPageAdapter, CameraSettings.MenuItem menuItem) {
        this.owner = colorAdjustPageAdapter;
        this.menuItem = menuItem;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton sb, boolean enabled) {
        CameraSettings.filterParams.setNestedOpen(enabled, this.owner.dialog.store, 2, 8, this.menuItem.id);
        // Turning the switch off leaves the main switch as it is; only enabling forces it on.
        if (enabled) {
            this.owner.switchView.setChecked(true);
        }
        Camera2Activity.applyFilters(((Camera2Activity.Camera2ActivityCallback) this.owner.dialog.host).activity);
    }
}
