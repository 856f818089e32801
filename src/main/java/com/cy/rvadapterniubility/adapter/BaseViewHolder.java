/*
 * Wraps an item view and caches findViewById results by id in a SparseArray, so repeated binds
 * reuse the lookup; the setters all go through getView and return this so calls can be chained.
 */
package com.cy.rvadapterniubility.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项的ViewHolder,缓存查找过的子View
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * An id that is not found is stored as null, which reads as not cached, so it is searched
     * again on every call. The cast to V is unchecked, so a wrong type fails with
     * ClassCastException where the result is used.
     */
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
        return this;
    }

    public BaseViewHolder setVisible(int id) {
        View view = getView(id);
        if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE);
        return this;
    }

    public BaseViewHolder setGone(int id) {
        View view = getView(id);
        if (view.getVisibility() != View.GONE) view.setVisibility(View.GONE);
        return this;
    }

    public BaseViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
