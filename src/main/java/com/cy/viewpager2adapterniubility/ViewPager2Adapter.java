/*
 * RecyclerView adapter for ViewPager2 pages backed by the public items list, with subclasses
 * supplying the layout and binding through ItemAdapter. The item's layout resource id is used as
 * the view type, so RecyclerView hands that same id back to onCreateViewHolder, which inflates it
 * directly.
 */
package com.cy.viewpager2adapterniubility;

import pager.ItemAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPager2Adapter<T>
        extends RecyclerView.Adapter<ViewPager2Holder>
        implements ItemAdapter<T, ViewPager2Holder> {
    /**
     * Editing this list does not notify RecyclerView by itself; a notify call has to follow.
     */
    public List<T> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewPager2Holder holder, int position) {
        onBindItem(holder, position, items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Because the layout id doubles as the view type, pages with the same layout share
        // recycled holders.
        return getLayoutResId(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewPager2Holder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final ViewPager2Holder holder = new ViewPager2Holder(view);
        return holder;
    }

    @Override
    public void onViewRecycled(@NonNull ViewPager2Holder holder) {
        super.onViewRecycled(holder);
    }
}
