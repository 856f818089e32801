/*
 * Click handler that restores the default filter parameters and rebuilds the edit pager so its
 * pages show them.
 */
package com.cy.module_camera.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

import java.util.List;

import settings.CameraSettings;
import app.stats.ClickStatListener;

/**
 * 重置滤镜参数并重新加载页面
 */
public class FilterResetClickListener extends ClickStatListener {
    public final FilterEditPageAdapter filterEdit;
    public final SimpleSwitchButton switchButton;
    public final ViewPager pager;
    public final DialogFilterEdit.BeautyPageAdapter pagerAdapter;
    public final List items;
    public final com.cy.tablayoutniubility.TabAdapter tabAdapter;

    public FilterResetClickListener(FilterEditPageAdapter filterEdit, Object tag, SimpleSwitchButton switchButton, ViewPager pager, DialogFilterEdit.BeautyPageAdapter pagerAdapter, List items, com.cy.tablayoutniubility.TabAdapter tabAdapter) {
        super(tag);
        this.filterEdit = filterEdit;
        this.switchButton = switchButton;
        this.pager = pager;
        this.pagerAdapter = pagerAdapter;
        this.items = items;
        this.tabAdapter = tabAdapter;
    }

    @Override
    public void afterClick(View view) {
        // Defaults go into the owning dialog's store before any page is rebuilt, so the rebuilt
        // pages read the reset values.
        CameraSettings.filterParams.initDefaultParams(filterEdit.owner.getContext(), filterEdit.owner.store);
        switchButton.setChecked(true);//一定是开启状态
        // ViewPager.setAdapter moves back to the first page, so the index is saved here and
        // restored last.
        int currentItem = pager.getCurrentItem();
        // Setting the same adapter again drops the existing pages and forces them to be created
        // anew.
        pager.setAdapter(pagerAdapter);
        pagerAdapter.setList(items);
        // Tabs get the same list as the pages, so they stay aligned index for index.
        tabAdapter.setList(items);
        pager.setCurrentItem(currentItem);
    }
}
