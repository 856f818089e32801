package com.cy.module_camera.dialog;

import com.cy.module_camera.Camera2Activity;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import com.eltetia.library_pay.VipUtils;

import reset.ResetFilterItem;

public class ResetSwitchListener implements SimpleSwitchButton.OnCheckedChangeListener {
    public final DialogResetFilter.FilterToggleListener dialogRef;
    public final ResetFilterItem filterItem;

    public ResetSwitchListener(DialogResetFilter.FilterToggleListener t0, ResetFilterItem item) {
        this.dialogRef = t0;
        this.filterItem = item;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton btn, boolean on) {
        // Turning a switch on is always passed through. Turning off a type 7 item needs checkVip
        // to pass; otherwise the switch is set back on.
        if (on || filterItem.type != 7 || VipUtils.checkVip(((Camera2Activity.Camera2ActivityCallback) dialogRef.host).activity)) {
            DialogResetFilter.SwitchItemBase item=(DialogResetFilter.SwitchItemBase) dialogRef.switchItems.get(filterItem.type);
            // If no switch item is registered for this type, the change goes to filterListener
            // instead.
            if (item != null) item.setSwitchChecked(on);
            else dialogRef.filterListener.onFilterEnabledChanged(on, filterItem.type);
        } else {
            btn.setChecked(true);
        }
    }
}
