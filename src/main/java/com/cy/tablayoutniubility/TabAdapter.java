/*
 * Drives the tab strip's RecyclerView from a page adapter: each tab's layout id serves as its view
 * type, and binding and click handling go to TabPageAdapter. selectedPosition is the one piece of
 * shared state. A tab click moves the ViewPager, and every page change comes back through
 * onPageSelected to select, which redraws the old and new tabs and scrolls the strip to the new
 * one.
 */
package com.cy.tablayoutniubility;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * tab条的适配器:由TabMediator建立,tab的布局和绑定交给页面适配器,点击tab切换ViewPager,翻页时选中对应tab
 */
public class TabAdapter<T> extends RecyclerView.Adapter<TabViewHolder> {
    public List<T> list = new ArrayList<>();
    public int selectedPosition;
    private final RecyclerView recyclerView;
    private final ViewPager viewPager;
    private final TabPageAdapter<T> pageAdapter;

    public TabAdapter(RecyclerView recyclerView, ViewPager viewPager, TabPageAdapter<T> pageAdapter) {
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.pageAdapter = pageAdapter;
        // Starting from the pager's current page lets the right tab be drawn selected before any
        // page change arrives.
        selectedPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id is returned as the view type, so onCreateViewHolder can inflate
        // viewType directly, and tabs with different layouts get separate view pools.
        return pageAdapter.getTabLayoutId(position, list.get(position));
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final TabViewHolder holder = new TabViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                // getBindingAdapterPosition is NO_POSITION (-1) for a holder that is no longer
                // bound, so such clicks are dropped.
                if (position < 0 || position >= list.size()) return;
                viewPager.setCurrentItem(position);
                pageAdapter.onTabClick(holder, position, list.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        pageAdapter.bindTab(holder, position, list.get(position), position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<T> newList) {
        list.clear();
        if (newList != null) list.addAll(newList);
        // Full refresh: selectedPosition is kept even if it now lies past the end of the new list.
        notifyDataSetChanged();
    }

    public void addAll(List<T> more) {
        if (more == null || more.isEmpty()) return;
        int start = list.size();
        list.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    /**
     * 选中position的tab,并让ViewPager翻到对应页
     */
    public void setSelected(int position) {
        select(position);
        // select runs first; if the pager then moves, onPageSelected calls select again with the
        // same position, which only redraws the same tab.
        if (viewPager.getCurrentItem() != position) viewPager.setCurrentItem(position);
    }

    private void select(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        // The range checks allow selectedPosition to be set before the list is filled or after it
        // shrinks. For example, with 3 tabs, select(5) stores 5 but only redraws the old tab and
        // scrolls nowhere.
        if (old >= 0 && old < list.size()) notifyItemChanged(old);
        if (position >= 0 && position < list.size()) {
            notifyItemChanged(position);
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
