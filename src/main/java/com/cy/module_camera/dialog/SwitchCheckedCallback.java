/*
 * Filter toggle listener, registered under listenerId, that sets the given switch button's checked
 * state from each toggle's nested flag.
 */
package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

public class SwitchCheckedCallback extends DialogResetFilter.FilterToggleListener {
    public final SimpleSwitchButton switchButton;

    public SwitchCheckedCallback(FilterEditPageAdapter filter, int listenerId, SimpleSwitchButton switchButton) {
        super(listenerId);
        this.switchButton = switchButton;
    }

    @Override
    public void onToggle(boolean isNested) {
        switchButton.setChecked(isNested);
    }
}
