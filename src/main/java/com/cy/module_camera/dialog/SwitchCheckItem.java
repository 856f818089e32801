package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

/**
 * Lets the reset dialog set this switch by parameter index. The filterEdit argument is not kept.
 */
public class SwitchCheckItem extends DialogResetFilter.FilterToggleListener {
    public final SimpleSwitchButton switchButton;

    public SwitchCheckItem(FilterEditPageAdapter filterEdit, int parmIdx, SimpleSwitchButton switchButton) {
        super(parmIdx );
        this.switchButton = switchButton;
    }

    @Override
    public void onToggle(boolean isEnabled) {
        switchButton.setChecked(isEnabled);
    }
}
