/*
 * Handles a click that removes entry 2 from the shared CameraSettings.filterParams, reapplies
 * filters on the camera activity that owns the host, and then rebuilds the colour-adjust pager
 * from the given item list. The pager, page adapter, item list and tab adapter all come from the
 * creator and are held for the click.
 */
package com.cy.module_camera.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.Camera2Activity;
import com.cy.tablayoutniubility.TabAdapter;
import settings.CameraSettings;
import app.stats.ClickStatListener;

import java.util.List;

public class ApplyFilterClickListener extends ClickStatListener
{
	public final FilterEditPageAdapter owner;
	public final ViewPager viewPager;
	public final DialogFilterEdit.ColorAdjustPageAdapter adapter;
	public final List items;
	public final TabAdapter tabAdapter;

	public ApplyFilterClickListener(FilterEditPageAdapter pager_adapter,
			Object object, ViewPager viewPager,
			DialogFilterEdit.ColorAdjustPageAdapter adapter, List items, TabAdapter tabAdapter)
	{
		super(object);
		owner = pager_adapter;
		this.viewPager = viewPager;
		this.adapter = adapter;
		this.items = items;
		this.tabAdapter = tabAdapter;
	}

	@Override
	public void afterClick(View v)
	{
		CameraSettings.filterParams.removeEntry(2);
		// owner.host must be a Camera2Activity.Camera2ActivityCallback, otherwise this cast throws
		// ClassCastException.
		Camera2Activity.applyFilters(((Camera2Activity.Camera2ActivityCallback) owner.host).activity);
		// The page is read before setAdapter because swapping the adapter sends the ViewPager back
		// to its first page; the last line restores it, so page 3 stays page 3 if the new list
		// still has it.
		int currentPosition = viewPager.getCurrentItem();
		viewPager.setAdapter(adapter);
		// The page adapter and the tab adapter get the same list, so each page index lines up with
		// its tab.
		adapter.setList(items);
		tabAdapter.setList(items);
		viewPager.setCurrentItem(currentPosition);
	}
}
