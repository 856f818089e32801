/*
 * Mirrors a reset toggle onto one switch button: each onToggle call sets the button's checked
 * state to the given value, and the index goes to the parent listener.
 */
package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

public class ToggleSwitchListener extends DialogResetFilter.FilterToggleListener {
    public final SimpleSwitchButton switchButton;

    public ToggleSwitchListener(FilterEditPageAdapter filterEditPageAdapter, int index, SimpleSwitchButton simpleSwitchButton) {
        super(index);
        this.switchButton = simpleSwitchButton;
    }

    @Override
    public void onToggle(boolean enabled) {
        this.switchButton.setChecked(enabled);
    }
}
