package com.cy.module_camera.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.stats.ClickStatListener;
import com.cy.tablayoutniubility.SimplePageAdapterNoScroll;
import com.cy.tablayoutniubility.s_2;

import java.util.List;

public class SetupPagerClickListener extends ClickStatListener {
    public final ViewPager pager;
    public final SimplePageAdapterNoScroll adapter;
    public final List dataList;
    public final s_2 tabHelper;

    public SetupPagerClickListener(DialogFilterEdit.BeautyPageAdapter host, Object obj, ViewPager pager,
            SimplePageAdapterNoScroll adapter, List dataList, s_2 tabHelper) {
        super(obj);
        this.pager = pager;
        this.adapter = adapter;
        this.dataList = dataList;
        this.tabHelper = tabHelper;
    }

    /**
     * The adapter is attached before it gets data, and the tabs get the same list. Position 0 is
     * then set on the pager, the tabs and the adapter so all three start on the first item.
     */
    @Override
    public void afterClick(View v) {
        pager.setAdapter(adapter);
        adapter.k(dataList);
        tabHelper.a(dataList);
        pager.setCurrentItem(0);
        tabHelper.d(0);
        adapter.m(0);
    }
}
