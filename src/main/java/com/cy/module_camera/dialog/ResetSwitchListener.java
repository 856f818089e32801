/*
 * Routes a switch change in the reset-filter dialog. It goes to the toggle listener registered
 * under the item's key, or to the dialog's filterListener if no listener is registered for that
 * key.
 */
package com.cy.module_camera.dialog;

import com.cy.module_camera.Camera2Activity;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import com.eltetia.library_pay.VipUtils;

import filter.ResetFilterItem;

public class ResetSwitchListener implements SimpleSwitchButton.OnCheckedChangeListener {
    public final DialogResetFilter dialogRef;
    public final ResetFilterItem filterItem;

    public ResetSwitchListener(DialogResetFilter dialog, ResetFilterItem item) {
        this.dialogRef = dialog;
        this.filterItem = item;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton btn, boolean on) {
        // Turning key 7 off goes ahead only if checkVip passes. Otherwise the switch is set back
        // on. Turning a switch on, or changing any other key, always goes ahead.
        if (on || filterItem.key != 7 || VipUtils.checkVip(((Camera2Activity.Camera2ActivityCallback) dialogRef.host).activity)) {
            DialogResetFilter.FilterToggleListener item = dialogRef.switchItems.get(filterItem.key);
            if (item != null) item.onToggle(on);
            else dialogRef.filterListener.applyFilterToggle(on, filterItem.key);
        } else {
            btn.setChecked(true);
        }
    }
}
