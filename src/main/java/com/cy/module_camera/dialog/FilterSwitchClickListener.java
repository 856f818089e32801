/*
 * Forwards a filter switch change, together with the menu item's id, to applyFilterToggle on the
 * adapter's owner. All handling of the new state happens there.
 */
package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;
import settings.CameraSettings;

public class FilterSwitchClickListener implements SimpleSwitchButton.OnCheckedChangeListener {
    public final CameraSettings.MenuItem item;
    public final FilterEditPageAdapter owner;

    public FilterSwitchClickListener(FilterEditPageAdapter filterEditPageAdapter, CameraSettings.MenuItem menuItem) {
        this.owner = filterEditPageAdapter;
        this.item = menuItem;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton sb, boolean checked) {
        this.owner.owner.applyFilterToggle(checked, this.item.id);
    }
}
