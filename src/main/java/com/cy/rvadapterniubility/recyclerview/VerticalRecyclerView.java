/*
 * BaseRecyclerView that is given a vertical, non-reversed LinearLayoutManager as soon as it is
 * constructed.
 */
package com.cy.rvadapterniubility.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 竖直列表
 */
public class VerticalRecyclerView extends BaseRecyclerView {
    /**
     * Left null by this class until a caller assigns it.
     */
    public ItemTouchHelper itemTouchHelper;

    public VerticalRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor delegates here, so both XML inflation and code construction
        // get this manager; a later setLayoutManager call replaces it.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
