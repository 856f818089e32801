package com.cy.tablayoutniubility;

import android.util.SparseArray;
import android.view.View;

/**
 * ViewPager一页的holder,缓存查找过的子View
 */
public class PageHolder {
    public final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public PageHolder(View itemView) {
        this.itemView = itemView;
    }

    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
