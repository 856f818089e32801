/*
 * Keeps the items in the public list and binds each one through the subclass. The layout id
 * returned for an item doubles as its view type, so onCreateViewHolder inflates the view type
 * directly. The mutation methods change list and send the matching notify call; code that edits
 * list directly must notify the adapter itself.
 */
package com.cy.rvadapterniubility.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一数据列表的RecyclerView适配器:子类给出每项的布局,绑定数据,响应点击
 */
public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public List<T> list = new ArrayList<>();
    /**
     * Marks a selected item, starting at NO_POSITION; setCurrentPosition rebinds every item so
     * subclasses can redraw the mark.
     */
    public int currentPosition = RecyclerView.NO_POSITION;

    /**
     * 每项的布局id,同时作为viewType
     */
    public abstract int getItemLayoutID(int position, T item);

    public abstract void bindDataToView(RecyclerView.ViewHolder holder, int position, T item);

    public void onItemClick(RecyclerView.ViewHolder holder, int position, T item) {
    }

    public void onItemLongClick(BaseViewHolder holder, int position, T item) {
    }

    public void onItemRecycled(BaseViewHolder holder, int position, T item) {
    }

    /**
     * ViewHolder创建后调用,子类可在此设置自己的监听
     */
    public void onViewHolderCreated(BaseViewHolder holder) {
    }

    /**
     * 返回true时适配器不给itemView设置点击/长按监听,由子类自己处理
     */
    public boolean handleClickSelf() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the layout id is the view type, items sharing a layout share recycled holders,
        // one pool per layout.
        return getItemLayoutID(position, list.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id from getItemViewType, so it is inflated directly;
        // false leaves adding the view to the parent to RecyclerView.
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        if (!handleClickSelf()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays right after moves and removals.
                    int position = holder.getBindingAdapterPosition();
                    // A click can arrive after the item was removed or while the holder is
                    // unbound, with position -1 or past the end; such clicks are ignored.
                    if (position < 0 || position >= list.size()) return;
                    onItemClick(holder, position, list.get(position));
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getBindingAdapterPosition();
                    if (position < 0 || position >= list.size()) return false;
                    onItemLongClick(holder, position, list.get(position));
                    // Returning true consumes the long press so no click follows it; an invalid
                    // position returns false and lets the press through.
                    return true;
                }
            });
        }
        // Runs whether or not the default listeners were set, so subclasses that handle clicks
        // themselves can attach their own here.
        onViewHolderCreated(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindDataToView(holder, position, list.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled holder may no longer have a valid position, in which case onItemRecycled is
        // skipped.
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || position >= list.size()) return;
        onItemRecycled(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<T> newList) {
        list.clear();
        // The items of newList are copied into the existing list rather than its reference kept;
        // null just leaves the list empty.
        if (newList != null) list.addAll(newList);
        notifyDataSetChanged();
    }

    public void addAll(List<T> more) {
        if (more == null || more.isEmpty()) return;
        // start is read before adding so the range is reported where it begins: 5 items plus 3
        // more inserts positions 5 to 7.
        int start = list.size();
        list.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public void add(T item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    public void remove(int position) {
        if (position < 0 || position >= list.size()) return;
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        // Every item is rebound because the previous selected position is not kept apart to
        // refresh on its own.
        notifyDataSetChanged();
    }
}
