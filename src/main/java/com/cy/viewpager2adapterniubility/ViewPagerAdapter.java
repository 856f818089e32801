/*
 * PagerAdapter for the classic ViewPager, backed by the public items list. Each page is inflated
 * from getLayoutResId and wrapped in an AudioPageViewHolder, which is returned as the page key and
 * stored in viewHolders by position. The constructor hooks a page change listener into the
 * ViewPager that forwards scroll callbacks and selection to the overridable hooks, plus an attach
 * listener that resets the adapter on detach and removes both listeners. currentPosition stays
 * NO_POSITION until the first page is built, and that first page is then dispatched as selected.
 */
package com.cy.viewpager2adapterniubility;

import pager.ItemAdapter;
import pager.AudioPageViewHolder;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerAdapter<T>
        extends PagerAdapter
        implements ItemAdapter<T, AudioPageViewHolder> {

    public List<T> items = new ArrayList<>();
    /**
     * Set only in instantiateItem, from NO_POSITION to the first built page; setItems and reset
     * put it back to NO_POSITION, and page changes never update it.
     */
    public int currentPosition = RecyclerView.NO_POSITION;
    /**
     * Filled by instantiateItem and emptied by destroyItem, setItems, reset and detach; selection
     * dispatch looks holders up here.
     */
    public SparseArray<AudioPageViewHolder> viewHolders = new SparseArray<>();


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view;
        // The resulting view is added on the next line with MATCH_PARENT params, which replace any
        // params from the inflated layout.
        view = LayoutInflater.from(container.getContext()).inflate(getLayoutResId(position, items.get(position)), container, false);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final AudioPageViewHolder holder = new AudioPageViewHolder(view);
        // The listener keeps this position and reads items at click time, so the position is
        // checked against items then.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < 0 || position >= items.size()) return;
                onItemClick(holder, position, items.get(position));
            }
        });
        onBindItem(holder, position, items.get(position));
        // This must come before the dispatch below, because dispatchItemSelected looks the holder
        // up here and returns when it is missing.
        viewHolders.put(position, holder);
        // The first page built after construction, setItems or reset becomes current and receives
        // onItemSelected; later pages rely on onPageSelected.
        if (currentPosition == RecyclerView.NO_POSITION) {
            currentPosition = position;
            dispatchItemSelected(position);
        }
        // The holder is the page key, so isViewFromObject and destroyItem cast the object back to
        // AudioPageViewHolder.
        return holder;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view and the holder entry are removed even when items has shrunk, but onDestroyItem
        // only runs for positions that still exist.
        container.removeView(((AudioPageViewHolder) object).view);
        viewHolders.remove(position);
        if (position < 0 || position >= items.size()) return;
        onDestroyItem(position, items.get(position));
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((AudioPageViewHolder) object).view == view;
    }


    @Override
    public int getCount() {
        return items.size();
    }


    @SuppressWarnings({"unchecked", "all"})
    public <W extends ItemAdapter> W setItems(List<T> items) {
        this.items.clear();
        viewHolders.clear();
        this.currentPosition = RecyclerView.NO_POSITION;
        this.items.addAll(items);
        notifyDataSetChanged();
        return (W) this;
    }


    @SuppressWarnings("unchecked")
    public <W extends ItemAdapter> W reset() {
        items.clear();
        viewHolders.clear();
        this.currentPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
        return (W) this;
    }

    /**
     * @param position 选择当前选中的页面
     */
    public void dispatchItemSelected(int position) {
        // Does nothing when the page has no holder yet or the position is outside items.
        AudioPageViewHolder holder = viewHolders.get(position);
        if (holder == null) return;
        if (position < 0 || position >= items.size()) return;
        onItemSelected(holder, position, items.get(position));
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            ViewPagerAdapter.this.onScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Selections of pages not yet built are ignored, and currentPosition is left
            // unchanged.
            if (viewHolders.get(position) == null) return;
            dispatchItemSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            ViewPagerAdapter.this.onScrollStateChanged(state);
        }
    };
    /**
     * ViewPager脱离窗口时清空数据并移除监听器
     */
    public View.OnAttachStateChangeListener attachStateListener;

    /**
     * 为ViewPager设置addOnAttachStateChangeListener和addOnPageChangeListener监听器
     *
     * @param view ViewPager
     */
    public ViewPagerAdapter(final ViewPager view) {
        // The listener is stored in the field while it is being passed in, so the anonymous class
        // can later remove itself through that field.
        view.addOnAttachStateChangeListener(attachStateListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The subclass hook runs first, while items and holders still exist; reset then
                // clears them and notifies, and both listeners are removed, so the adapter stops
                // reacting to this ViewPager even if it is attached again.
                onViewDetached(v);
                reset();
                viewHolders.clear();
                view.removeOnAttachStateChangeListener(attachStateListener);
                view.removeOnPageChangeListener(pageChangeListener);
            }
        });
        // Only registered here, so selection and scroll hooks fire only for the ViewPager passed
        // to the constructor.
        view.addOnPageChangeListener(pageChangeListener);
    }

    public void onDestroyItem(int position, @NonNull T item) {

    }

    public void onViewDetached(View view) {

    }

    public void onScrollStateChanged(int state) {

    }

    public void onScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void onItemSelected(AudioPageViewHolder holder, int position, @NonNull T item) {
    }
}
