/*
 * Switch listener for a beauty item. It writes the switch's nested-open flag into the filter
 * parameters of the dialog's store, keeps the page's switch view in step, and then asks the camera
 * activity to refresh.
 */
package com.cy.module_camera.dialog;

import com.cy.module_camera.Camera2Activity;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import settings.CameraSettings;
import app.editor.ParamTree;

public class ItemSwitchListener implements SimpleSwitchButton.OnCheckedChangeListener {
    public final DialogFilterEdit.BeautyPageAdapter dialogFilter;

    public ItemSwitchListener(DialogFilterEdit.BeautyPageAdapter dialogFilter) {
        this.dialogFilter = dialogFilter;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton simpleSwitchButton, boolean isNested) {
        CameraSettings.filterParams.setNestedOpen(isNested, this.dialogFilter.dialog.store, 1, 2, 0);
        // Turning on always checks the switch view. Turning off unchecks it only when
        // ParamTree.hasFilterType1 finds nothing left in the store.
        if(isNested) {
            this.dialogFilter.switchView.setChecked(true);
        } else if(!ParamTree.hasFilterType1(this.dialogFilter.dialog.store, CameraSettings.filterParams)) {
            this.dialogFilter.switchView.setChecked(false);
        }

        ((Camera2Activity.Camera2ActivityCallback)this.dialogFilter.dialog.host).refresh();
    }
}
