/*
 * On click, attaches the page adapter to the view pager, loads one shared data list into both the
 * adapter and the tab helper, and selects index 0 in all three.
 */
package com.cy.module_camera.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.stats.ClickStatListener;
import com.cy.tablayoutniubility.SimplePageAdapterNoScroll;
import com.cy.tablayoutniubility.TabAdapter;

import java.util.List;

public class SetupPagerClickListener extends ClickStatListener {
    public final ViewPager pager;
    public final SimplePageAdapterNoScroll adapter;
    public final List dataList;
    public final TabAdapter tabHelper;

    public SetupPagerClickListener(DialogFilterEdit.BeautyPageAdapter host, Object obj, ViewPager pager,
            SimplePageAdapterNoScroll adapter, List dataList, TabAdapter tabHelper) {
        super(obj);
        this.pager = pager;
        this.adapter = adapter;
        this.dataList = dataList;
        this.tabHelper = tabHelper;
    }

    @Override
    public void afterClick(View v) {
        pager.setAdapter(adapter);
        adapter.setList(dataList);
        tabHelper.setList(dataList);
        // Selecting position 0 on the pager, the tabs and the adapter together keeps all three on
        // the same first page after their lists are replaced.
        pager.setCurrentItem(0);
        tabHelper.setSelected(0);
        adapter.setSelected(0);
    }
}
