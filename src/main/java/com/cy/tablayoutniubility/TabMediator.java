/*
 * Connects a tab strip to a ViewPager. The constructor records the strip's RecyclerView. attach
 * then sets the pager adapter, builds a TabAdapter over the same page adapter, installs it, and
 * returns it for the caller to fill with setList.
 */
package com.cy.tablayoutniubility;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 把tab条和ViewPager连起来:attach设置页面适配器,返回tab条的适配器
 */
public class TabMediator<T> {
    private final TabLayoutNoScroll tabLayoutNoScroll;
    private final RecyclerView recyclerView;
    private final ViewPager viewPager;

    public TabMediator(TabLayoutScroll tabLayout, ViewPager viewPager) {
        // A null no-scroll layout marks the scrolling case, which link tests when installing the
        // adapter.
        this.tabLayoutNoScroll = null;
        this.recyclerView = tabLayout.getRecyclerView();
        this.viewPager = viewPager;
    }

    public TabMediator(TabLayoutNoScroll tabLayout, ViewPager viewPager) {
        this.tabLayoutNoScroll = tabLayout;
        this.recyclerView = tabLayout.getRecyclerView();
        this.viewPager = viewPager;
    }

    public TabAdapter<T> attach(BaseSimplePageAdapter<T> pageAdapter) {
        return link(pageAdapter, pageAdapter);
    }

    public TabAdapter<T> attach(FragPageAdapterVpNoScroll<T> pageAdapter) {
        return link(pageAdapter, pageAdapter);
    }

    private TabAdapter<T> link(PagerAdapter pagerAdapter, TabPageAdapter<T> pageAdapter) {
        viewPager.setAdapter(pagerAdapter);
        TabAdapter<T> tabAdapter = new TabAdapter<>(recyclerView, viewPager, pageAdapter);
        // The no-scroll strip must get the adapter through its own setAdapter, so that its span
        // count follows the tab count.
        if (tabLayoutNoScroll != null) {
            tabLayoutNoScroll.setAdapter(tabAdapter);
        } else {
            recyclerView.setAdapter(tabAdapter);
        }
        return tabAdapter;
    }
}
