/*
 * Page adapter type for the scrolling tab strip; both constructors only pass their arguments to
 * BaseSimplePageAdapter, the second adding a parent adapter and index.
 */
package com.cy.tablayoutniubility;

import androidx.viewpager.widget.ViewPager;

/**
 * 配可滚动tab条(TabLayoutScroll)的页面适配器
 */
public abstract class SimplePageAdapter<T> extends BaseSimplePageAdapter<T> {

    public SimplePageAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    public SimplePageAdapter(ViewPager viewPager, BaseSimplePageAdapter parent, int indexInParent) {
        super(viewPager, parent, indexInParent);
    }
}
