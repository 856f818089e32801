/*
 * Page adapter type for the non-scrolling tab strip; both constructors only pass their arguments
 * to BaseSimplePageAdapter, the second adding a parent adapter and index.
 */
package com.cy.tablayoutniubility;

import androidx.viewpager.widget.ViewPager;

/**
 * 配不滚动tab条(TabLayoutNoScroll)的页面适配器
 */
public abstract class SimplePageAdapterNoScroll<T> extends BaseSimplePageAdapter<T> {

    public SimplePageAdapterNoScroll(ViewPager viewPager) {
        super(viewPager);
    }

    public SimplePageAdapterNoScroll(ViewPager viewPager, BaseSimplePageAdapter parent, int indexInParent) {
        super(viewPager, parent, indexInParent);
    }
}
