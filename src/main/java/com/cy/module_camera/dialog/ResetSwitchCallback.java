/*
 * Sets one SimpleSwitchButton to the checked state reported by a FilterToggleListener; only
 * position reaches the superclass.
 */
package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

public class ResetSwitchCallback extends DialogResetFilter.FilterToggleListener {
    public final SimpleSwitchButton switchButton;

    public ResetSwitchCallback(FilterEditPageAdapter owner, int position, SimpleSwitchButton switchButton) {
        super(position);
        this.switchButton = switchButton;
    }

    @Override
    public void onToggle(boolean checked) {
        // The state is copied as given, so false unchecks the switch.
        switchButton.setChecked(checked);
    }
}
