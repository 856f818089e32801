/*
 * FragmentPagerAdapter that builds each page's Fragment from its list item through createFragment,
 * with no tab-click behaviour by default.
 */
package com.cy.tablayoutniubility;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 每页一个Fragment的ViewPager适配器,同时给tab条提供tab的布局和绑定
 */
public abstract class FragPageAdapterVpNoScroll<T> extends FragmentPagerAdapter implements TabPageAdapter<T> {
    public List<T> list = new ArrayList<>();

    public FragPageAdapterVpNoScroll(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public abstract Fragment createFragment(T item, int position);

    @Override
    public void onTabClick(TabViewHolder holder, int position, T item) {
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment already exists for the position,
        // so createFragment is not called again for pages it has already made.
        return createFragment(list.get(position), position);
    }

    @Override
    public int getCount() {
        // The page count follows the list size.
        return list.size();
    }
}
