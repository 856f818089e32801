/*
 * Carries the view whose pull-to-refresh fired.
 */
package refresh;

import android.view.View;

/**
 * 一次下拉刷新,view为触发刷新的布局
 */
public class RefreshEvent {
    public final View view;

    public RefreshEvent(View view) {
        this.view = view;
    }
}
