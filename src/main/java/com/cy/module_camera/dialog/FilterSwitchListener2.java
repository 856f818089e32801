/*
 * Forwards each change of a filter switch to the owner's applyFilterToggle, passing the new
 * checked state together with the id of the menu item this switch was created for.
 */
package com.cy.module_camera.dialog;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

import settings.CameraSettings;

public class FilterSwitchListener2 implements SimpleSwitchButton.OnCheckedChangeListener
{
	public final FilterEditPageAdapter owner;
	public final CameraSettings.MenuItem item;

	public FilterSwitchListener2(FilterEditPageAdapter owner, CameraSettings.MenuItem item)
	{
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onCheckedChanged(SimpleSwitchButton button, boolean checked)
	{
		owner.owner.applyFilterToggle(checked, item.id);
	}
}
