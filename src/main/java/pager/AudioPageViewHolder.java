/*
 * Wraps one page's root view and caches child lookups by id, so repeated calls on the same id
 * search the view tree once. The text, click and visibility helpers all go through getView.
 */
package pager;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * ViewPager一页的holder,缓存查找过的子View
 */
public class AudioPageViewHolder implements PageViewHolder {
    public final View view;
    private final SparseArray<View> views = new SparseArray<>();

    public AudioPageViewHolder(View view) {
        this.view = view;
    }

    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null) {
            // A missing id is stored as null, and because get then returns null, the search runs
            // again on the next call.
            v = view.findViewById(id);
            views.put(id, v);
        }
        // Unchecked cast: the caller's expected type must match the real view, or a
        // ClassCastException arises where the result is used.
        return (V) v;
    }

    public void setClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    /** 显示数字(如进度),不是字符串资源 id */
    public void setText(int id, int number) {
        setText(id, String.valueOf(number));
    }

    public void setVisible(int id) {
        getView(id).setVisibility(View.VISIBLE);
    }

    public void setGone(int id) {
        getView(id).setVisibility(View.GONE);
    }
}
