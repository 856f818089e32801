/*
 * Tab-side contract a page adapter fulfils: a layout id per tab, binding with the selected state,
 * and click handling.
 */
package com.cy.tablayoutniubility;

/**
 * 页面适配器给tab条提供的部分:每个tab的布局,绑定,点击
 */
public interface TabPageAdapter<T> {

    int getTabLayoutId(int position, T item);

    void bindTab(TabViewHolder holder, int position, T item, boolean selected);

    void onTabClick(TabViewHolder holder, int position, T item);
}
