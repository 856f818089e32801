/*
 * Plain RecyclerView holder for a ViewPager2 page that also carries the PageViewHolder type and
 * keeps no fields.
 */
package com.cy.viewpager2adapterniubility;

import pager.PageViewHolder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2Holder
        extends
        RecyclerView.ViewHolder
        implements PageViewHolder {

    public ViewPager2Holder(View itemView) {
        super(itemView);
        new SparseArray<>();
    }

}
