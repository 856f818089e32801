/*
 * Wires a TabLayoutNoScroll strip and a ViewPager together through TabMediator and checks that
 * selection follows both ways: clicking a tab moves the pager, and moving the pager reselects the
 * tab. The first test uses view pages, the second fragment pages; in both, the page adapter and
 * the tab adapter returned by attach are filled separately with the same items. Each change of
 * data or selection is followed by idling the main looper so posted layout and callbacks run
 * before the assertions.
 */
package com.cy.tablayoutniubility;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TabLayoutTest {

    @Test
    public void tabsAndPagesSwitchBothWays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayoutNoScroll tabLayout = new TabLayoutNoScroll(activity);
        ViewPager viewPager = new ViewPager(activity);
        viewPager.setId(View.generateViewId());
        root.addView(tabLayout, new LinearLayout.LayoutParams(600, 100));
        root.addView(viewPager, new LinearLayout.LayoutParams(600, 800));
        activity.setContentView(root);

        // Pages and tabs both inflate android.R.layout.simple_list_item_1, whose root is a
        // TextView with id text1; bindTab also marks the holder's view selected so selection can
        // be read from the strip's children.
        SimplePageAdapterNoScroll<String> pages = new SimplePageAdapterNoScroll<String>(viewPager) {
            @Override
            public int getPageLayoutId(int position, String item) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void bindPage(PageHolder holder, int position, String item) {
                TextView tv = holder.getView(android.R.id.text1);
                tv.setText("page " + item);
            }

            @Override
            public int getTabLayoutId(int position, String item) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void bindTab(TabViewHolder holder, int position, String item, boolean selected) {
                holder.setText(android.R.id.text1, item);
                holder.itemView.setSelected(selected);
            }
        };
        // attach hands back the tab adapter used for the strip; its list is separate from the
        // pages' list, so both get the same three items.
        TabAdapter<String> tabs = new TabMediator<String>(tabLayout, viewPager).attach(pages);
        pages.setList(Arrays.asList("A", "B", "C"));
        tabs.setList(Arrays.asList("A", "B", "C"));
        ShadowLooper.idleMainLooper();

        RecyclerView strip = tabLayout.getRecyclerView();
        // Three items give three tab children, and position 0 starts selected.
        assertEquals(3, strip.getChildCount());
        assertEquals(true, tab(strip, 0).isSelected());

        // 点tab翻页
        strip.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, viewPager.getCurrentItem());
        assertEquals(true, tab(strip, 2).isSelected());
        assertEquals(false, tab(strip, 0).isSelected());
        // currentPage finds a pager child showing the text bound for the current item, which shows
        // the selected page was created.
        assertEquals(true, currentPage(viewPager, pages) != null);

        // 翻页选中tab
        viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // Both the tab adapter's selectedPosition and the page adapter's getCurrentPosition follow
        // a page change made on the pager itself.
        assertEquals(1, tabs.selectedPosition);
        assertEquals(true, tab(strip, 1).isSelected());
        assertEquals(false, tab(strip, 2).isSelected());
        assertEquals(1, pages.getCurrentPosition());
    }

    @Test
    public void fragmentPagesFollowTheTabs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayoutNoScroll tabLayout = new TabLayoutNoScroll(activity);
        ViewPager viewPager = new ViewPager(activity);
        viewPager.setId(View.generateViewId());
        root.addView(tabLayout, new LinearLayout.LayoutParams(600, 100));
        root.addView(viewPager, new LinearLayout.LayoutParams(600, 800));
        activity.setContentView(root);

        // createFragment stores the item under a title argument so the fragment on screen can be
        // matched to its tab.
        FragPageAdapterVpNoScroll<String> pages = new FragPageAdapterVpNoScroll<String>(activity.getSupportFragmentManager(), 1) {
            @Override
            public int getTabLayoutId(int position, String item) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void bindTab(TabViewHolder holder, int position, String item, boolean selected) {
                holder.setText(android.R.id.text1, item);
                holder.itemView.setSelected(selected);
            }

            @Override
            public Fragment createFragment(String item, int position) {
                Fragment fragment = new Fragment();
                Bundle args = new Bundle();
                args.putString("title", item);
                fragment.setArguments(args);
                return fragment;
            }
        };
        TabAdapter<String> tabs = new TabMediator<String>(tabLayout, viewPager).attach(pages);
        // Items go straight into the public lists and each adapter is told to refresh, instead of
        // setList as in the first test.
        pages.list.addAll(Arrays.asList("album", "video", "file"));
        pages.notifyDataSetChanged();
        tabs.list.addAll(Arrays.asList("album", "video", "file"));
        tabs.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();

        RecyclerView strip = tabLayout.getRecyclerView();
        strip.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals(true, tab(strip, 1).isSelected());
        // The resumed fragment among those the manager holds is taken as the page on screen; after
        // the click on tab 1 it must carry the title video.
        Fragment current = activity.getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isResumed).findFirst().get();
        assertEquals("video", current.getArguments().getString("title"));
        // 等宽的tab:三个tab三列
        assertEquals(400, strip.getChildAt(2).getLeft());
    }

    /**
     * Looks a tab up by adapter position rather than by child index.
     */
    private static View tab(RecyclerView strip, int position) {
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts every pager child to TextView, which holds because each page inflates
     * simple_list_item_1; returns null when no child shows the current item's text.
     */
    private static TextView currentPage(ViewPager viewPager, BaseSimplePageAdapter<String> pages) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            TextView tv = (TextView) viewPager.getChildAt(i);
            if (tv.getText().toString().equals("page " + pages.list.get(viewPager.getCurrentItem()))) return tv;
        }
        return null;
    }
}
