/*
 * Clears the stored HSL adjustments for the menu item and reapplies the camera filters. It then
 * rebuilds the HSL pager so every page rebinds from the cleared settings, keeping the pager on the
 * page the user was viewing.
 */
package com.cy.module_camera.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.dialog.DialogFilterEdit.ColorAdjustPageAdapter;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;

import app.stats.ClickStatListener;
import settings.CameraSettings;
import settings.CameraSettings.MenuItem;

public class ResetClickListener extends ClickStatListener {
    public final ViewPager pager;
    public final SimplePageAdapter pageAdapter;
    public final TabAdapter tabAdapter;
    public final ColorAdjustPageAdapter target;
    public final MenuItem filterParams;

    public ResetClickListener(ColorAdjustPageAdapter target, Object extra, MenuItem params, 
                            ViewPager pager, SimplePageAdapter pagerAdapter, TabAdapter tabAdapter) {
        super(extra);
        this.target = target;
        this.filterParams = params;
        this.pager = pager;
        this.pageAdapter = pagerAdapter;
        this.tabAdapter = tabAdapter;
    }

    @Override
    public void afterClick(View v_) {
        // Uses the same 2, 8, id keys that HslTabPageAdapter reads and writes under.
        CameraSettings.filterParams.removeNestedEntry(target.dialog.store, 2, 8, filterParams.id);
        Camera2Activity.applyFilters(((Camera2Activity.Camera2ActivityCallback) target.dialog.host).activity);

        // 刷新tab布局内容
        int h = pager.getCurrentItem();
        // Setting the adapter again makes the ViewPager drop and recreate its pages, so their seek
        // bars reread the cleared values.
        pager.setAdapter(pageAdapter);
        pageAdapter.setList(CameraSettings.getHslItems());
        tabAdapter.setList(CameraSettings.getHslItems());
        // The index saved before setAdapter reset the pager is restored after both lists are
        // refilled.
        pager.setCurrentItem(h);
    }
}
