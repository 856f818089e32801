/*
 * Checks `SimpleAdapter` in both a vertical list and a two-column grid. Each item uses the
 * platform's one-line row and binds its string into `text1`. A click records `position:item` in
 * `clicked`. Each test attaches the RecyclerView to a 600 × 1200 frame and measures and lays it
 * out by hand, so child views exist before the assertions. The list test also checks that removing
 * the first item shifts the others up after a new layout.
 */
package com.cy.rvadapterniubility;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.GridItemDecoration;
import com.cy.rvadapterniubility.recyclerview.VerticalGridRecyclerView;
import com.cy.rvadapterniubility.recyclerview.VerticalRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleAdapterTest {

    /**
     * Shared by both tests; each entry is the clicked position, a colon and the item, such as
     * `2:c`.
     */
    private final List<String> clicked = new ArrayList<>();

    /**
     * Builds a new adapter per test whose rows are `simple_list_item_1`, with the item text
     * written into `text1`.
     */
    private SimpleAdapter<String> adapter() {
        return new SimpleAdapter<String>() {
            @Override
            public int getItemLayoutID(int position, String item) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder holder, int position, String item) {
                ((BaseViewHolder) holder).setText(android.R.id.text1, item);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, String item) {
                clicked.add(position + ":" + item);
            }
        };
    }

    /**
     * The RecyclerView is placed in a fixed 600 × 1200 frame and made the content view, then laid
     * out.
     */
    private void show(Activity activity, RecyclerView rv) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(rv, new FrameLayout.LayoutParams(600, 1200));
        activity.setContentView(root);
        layout(activity, rv);
    }

    private void layout(Activity activity, RecyclerView rv) {
        // Exact 600 × 1200 specs give the RecyclerView a fixed size, so its layout manager creates
        // rows for all the short items.
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 1200);
    }

    @Test
    public void verticalListBindsAndClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalRecyclerView rv = new VerticalRecyclerView(activity);
        SimpleAdapter<String> adapter = adapter();
        rv.setAdapter(adapter);
        // The list is set after the adapter is attached, so the following layout binds the new
        // data.
        adapter.setList(Arrays.asList("a", "b", "c"));
        show(activity, rv);

        // All three rows fit in 1200 pixels, so each item has a child view.
        assertEquals(3, rv.getChildCount());
        assertEquals("b", ((TextView) rv.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        // The third child is position 2, item c, so `2:c` is recorded.
        rv.getChildAt(2).performClick();
        assertEquals(Arrays.asList("2:c"), clicked);

        // After removing position 0 a new layout is needed before reading children; the first
        // child is now b.
        adapter.remove(0);
        layout(activity, rv);
        assertEquals("b", ((TextView) rv.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void gridListBindsAndClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalGridRecyclerView rv = new VerticalGridRecyclerView(activity);
        // The span count is set before the adapter, and the grid's layout manager reports 2 spans.
        rv.spanCount = 2;
        // Adds 10-pixel spacing between grid cells.
        rv.addItemDecoration(new GridItemDecoration(10));
        SimpleAdapter<String> adapter = adapter();
        rv.setAdapter(adapter);
        // Five items in two columns make three rows: a b, c d, then e alone.
        adapter.addAll(Arrays.asList("a", "b", "c", "d", "e"));
        show(activity, rv);

        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(5, rv.getChildCount());
        // 第二列的项与第一列同一行
        assertEquals(rv.getChildAt(0).getTop(), rv.getChildAt(1).getTop());
        // Child 4 is e, the only item in the third row.
        assertEquals("e", ((TextView) rv.getChildAt(4).findViewById(android.R.id.text1)).getText().toString());
        // Child 3 is d at position 3, so `3:d` is recorded.
        rv.getChildAt(3).performClick();
        assertEquals(Arrays.asList("3:d"), clicked);
    }
}
