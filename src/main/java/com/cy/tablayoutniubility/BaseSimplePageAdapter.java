/*
 * PagerAdapter whose pages are inflated layouts wrapped in PageHolder. instantiateItem inflates
 * and binds each page, then records its holder by position and its item by holder identity.
 * destroyItem removes the page's view and reports the removal. A listener added to the pager in
 * the constructor tracks the current position and calls onPageSelected for pages already built; a
 * page built while it is current gets the same call from instantiateItem. getItemPosition returns
 * POSITION_NONE, so every notifyDataSetChanged from setList or addAll makes the pager rebuild its
 * live pages.
 */
package com.cy.tablayoutniubility;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 每页一个布局的ViewPager适配器,同时给tab条提供tab的布局和绑定。
 * 嵌在另一个适配器的页里时,parent是外层适配器,indexInParent是所在的外层页
 */
public abstract class BaseSimplePageAdapter<T> extends PagerAdapter implements TabPageAdapter<T> {
    public List<T> list = new ArrayList<>();
    public final ViewPager viewPager;
    public final BaseSimplePageAdapter parent;
    public final int indexInParent;
    /**
     * Holds the latest holder built for each position, which lets onPageSelected reach the holder
     * for a given index.
     */
    private final SparseArray<PageHolder> holders = new SparseArray<>();
    /**
     * Keyed by holder identity, so items that are equal to each other never collide; onPageRemoved
     * receives the item that was bound even after the list has changed.
     */
    private final Map<Object, T> items = new IdentityHashMap<>();
    /**
     * Updated only by the page-change listener and 0 until the first selection.
     */
    private int currentPosition;

    public BaseSimplePageAdapter(ViewPager viewPager) {
        this(viewPager, null, 0);
    }

    public BaseSimplePageAdapter(ViewPager viewPager, BaseSimplePageAdapter parent, int indexInParent) {
        this.viewPager = viewPager;
        this.parent = parent;
        this.indexInParent = indexInParent;
        // Added once per adapter and never removed, so several adapters built on one ViewPager
        // each keep a listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                PageHolder holder = holders.get(position);
                // The size check skips positions left over after the list has shrunk.
                if (holder != null && position < list.size()) BaseSimplePageAdapter.this.onPageSelected(holder, position, list.get(position));
            }
        });
    }

    public abstract int getPageLayoutId(int position, T item);

    public abstract void bindPage(PageHolder holder, int position, T item);

    /**
     * 页成为当前页
     */
    public void onPageSelected(PageHolder holder, int position, T item) {
    }

    public void onPageRemoved(int position, T item) {
    }

    @Override
    public void onTabClick(TabViewHolder holder, int position, T item) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        T item = list.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(getPageLayoutId(position, item), container, false);
        PageHolder holder = new PageHolder(view);
        container.addView(view);
        holders.put(position, holder);
        items.put(holder, item);
        bindPage(holder, position, item);
        // Covers the initial page, for which the pager may not fire onPageSelected.
        if (position == viewPager.getCurrentItem()) onPageSelected(holder, position, item);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((PageHolder) object).itemView);
        // The slot is cleared only if it still holds this holder, so a newer holder at the same
        // position is kept.
        if (holders.get(position) == object) holders.remove(position);
        // Reports the item recorded at creation rather than list.get(position), which may now
        // differ or be out of range.
        if (items.containsKey(object)) onPageRemoved(position, items.remove(object));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((PageHolder) object).itemView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Treating every page as gone makes any data change rebuild all pages rather than reuse
        // them.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setList(List<T> newList) {
        list.clear();
        // A null list leaves the adapter empty.
        if (newList != null) list.addAll(newList);
        notifyDataSetChanged();
    }

    public void addAll(List<T> more) {
        if (more == null) return;
        list.addAll(more);
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        // Goes through the pager, so currentPosition and onPageSelected update through the
        // listener rather than here.
        viewPager.setCurrentItem(position);
    }
}
