/*
 * ViewHolder for one tab; it adds nothing to BaseViewHolder and only gives the tab classes a named
 * type.
 */
package com.cy.tablayoutniubility;

import android.view.View;

import androidx.annotation.NonNull;

import com.cy.rvadapterniubility.adapter.BaseViewHolder;

/**
 * 一个tab的ViewHolder,缓存查找过的子View(同BaseViewHolder)
 */
public class TabViewHolder extends BaseViewHolder {

    public TabViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
