/*
 * Reacts to a switch by recording the new open state in the filter params tree of the dialog's
 * store, syncing the host page's switch, and asking the camera activity callback to refresh.
 */
package com.cy.module_camera.dialog;

import com.cy.module_camera.Camera2Activity;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import app.editor.ParamTree;
import settings.CameraSettings;

public class MasterSwitchListener implements SimpleSwitchButton.OnCheckedChangeListener {
    public final DialogFilterEdit.BeautyPageAdapter host;

    public MasterSwitchListener(DialogFilterEdit.BeautyPageAdapter host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton srcView, boolean isChecked) {
        CameraSettings.filterParams.setNestedOpen(isChecked, host.dialog.store, 1,
                2, 1);
        // Turning on always checks the host switch. Turning off unchecks it only when
        // ParamTree.hasFilterType1 returns false for the store.
        if (isChecked)
            host.switchView.setChecked(true);
        else if (!ParamTree.hasFilterType1(host.dialog.store, CameraSettings.filterParams))
            host.switchView.setChecked(false);
        ((Camera2Activity.Camera2ActivityCallback) host.dialog.host).refresh();
    }
}
