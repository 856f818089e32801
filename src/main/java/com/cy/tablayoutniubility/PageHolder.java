/*
 * Holds one ViewPager page's root view as a public field and forwards click listeners for child
 * view ids to the superclass's setClickListener.
 */
package com.cy.tablayoutniubility;

import android.view.View;

import pager.AudioPageViewHolder;

/**
 * ViewPager一页的holder,缓存查找过的子View(同AudioPageViewHolder)
 */
public class PageHolder extends AudioPageViewHolder {
    public final View itemView;

    public PageHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        setClickListener(id, listener);
    }
}
