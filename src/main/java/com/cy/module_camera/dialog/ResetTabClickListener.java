/*
 * On click, moves the view pager, the tab strip and the page adapter together to index 1, so the
 * shown page, the highlighted tab and the adapter's selection stay in step.
 */
package com.cy.module_camera.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;
import app.stats.ClickStatListener;

public class ResetTabClickListener extends ClickStatListener
{
	public final ViewPager viewPager;
	public final TabAdapter tabAdapter;
	public final SimplePageAdapter pageAdapter;

	public ResetTabClickListener(DialogFilterEdit.BeautyPageAdapter beautyPageAdapter, Object object,
			ViewPager viewPager, TabAdapter tabAdapter, SimplePageAdapter pageAdapter)
	{
		super(object);
		this.viewPager = viewPager;
		this.tabAdapter = tabAdapter;
		this.pageAdapter = pageAdapter;
	}

	@Override
	public void afterClick(View v)
	{
		// All three are set to the same index; setting only one would leave the others pointing at
		// the old selection.
		viewPager.setCurrentItem(1);
		tabAdapter.setSelected(1);
		pageAdapter.setSelected(1);
	}
}
