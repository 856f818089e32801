/*
 * Sets one SimpleSwitchButton to whatever checked state a FilterToggleListener reports, passing
 * only the position to the superclass.
 */
package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

public class ResetSwitchCallbackAlt extends DialogResetFilter.FilterToggleListener {
    public final SimpleSwitchButton switchButton;

    public ResetSwitchCallbackAlt(FilterEditPageAdapter owner, int position, SimpleSwitchButton switchButton) {
        super(position);
        this.switchButton = switchButton;
    }

    @Override
    public void onToggle(boolean checked) {
        // The reported state is copied as given, so false unchecks the switch.
        switchButton.setChecked(checked);
    }
}
