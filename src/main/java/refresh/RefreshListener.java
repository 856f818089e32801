/*
 * Single-method callback that receives each pull-to-refresh as a RefreshEvent.
 */
package refresh;

/**
 * 下拉刷新的回调(GridRefreshLayout/LinearRefreshLayout)
 */
public interface RefreshListener {
    void onRefresh(RefreshEvent event);
}
