/*
 * Mirrors toggle notifications for one filter onto a switch button by setting its checked state.
 * The int passed as filterName goes to the FilterToggleListener constructor.
 */
package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

public class SwitchChecker extends DialogResetFilter.FilterToggleListener
{
	public final SimpleSwitchButton switchButton;

	public SwitchChecker(FilterEditPageAdapter owner, int filterName, SimpleSwitchButton switchButton)
	{
		super(filterName);
		this.switchButton = switchButton;
	}

	@Override
	public void onToggle(boolean checked)
	{
		switchButton.setChecked(checked);
	}
}
