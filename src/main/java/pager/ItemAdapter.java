/*
 * Per-page callbacks a pager adapter uses for layout, click and binding.
 */
package pager;

/**
 * 页面适配器的逐页回调:布局,点击,绑定
 */
public interface ItemAdapter<T, VH> {

    int getLayoutResId(int position, T item);

    void onItemClick(VH holder, int position, T item);

    void onBindItem(VH holder, int position, T item);
}
