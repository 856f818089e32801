/*
 * Fades each item in over 300 ms every time it is attached, so items scrolled back into view
 * animate again.
 */
package com.cy.rvadapterniubility.adapter;

import androidx.annotation.NonNull;

/**
 * 列表项出现时淡入的SimpleAdapter
 */
public abstract class AnimAdapter<T> extends SimpleAdapter<T> {

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.itemView.setAlpha(0f);
        holder.itemView.animate().alpha(1f).setDuration(300).start();
    }
}
