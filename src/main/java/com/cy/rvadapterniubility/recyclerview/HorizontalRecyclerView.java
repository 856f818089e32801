/*
 * Sets a horizontal, non-reversed LinearLayoutManager in the constructor used by XML inflation,
 * which the one-argument constructor also reaches, so every instance lists its items horizontally
 * in adapter order.
 */
package com.cy.rvadapterniubility.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 水平列表
 */
public class HorizontalRecyclerView extends BaseRecyclerView {

    public HorizontalRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
