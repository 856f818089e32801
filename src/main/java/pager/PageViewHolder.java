package pager;

/**
 * ViewPager/ViewPager2一页的holder
 */
public interface PageViewHolder {
}
