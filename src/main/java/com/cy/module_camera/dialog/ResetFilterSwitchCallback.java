/*
 * Mirrors a toggle reported through DialogResetFilter.FilterToggleListener onto one switch button.
 * The checkbox view id goes to the superclass, and the page adapter argument is not kept.
 */
package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

public class ResetFilterSwitchCallback extends DialogResetFilter.FilterToggleListener {
    public final SimpleSwitchButton switchButton;

    public ResetFilterSwitchCallback(FilterEditPageAdapter pageAdapter, int checkboxViewId, SimpleSwitchButton switchButton) {
        super(checkboxViewId);
        this.switchButton = switchButton;
    }

    @Override
    public void onToggle(boolean currentChecked) {
        switchButton.setChecked(currentChecked);
    }
}
