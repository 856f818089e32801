/*
 * Builds the two top-level pages of the watermark sheet, chosen by MenuItem.id: id 1 holds a
 * scrolling tab strip and pager of font lists, and id 2 a fixed tab strip and pager of style
 * pages. Both inner adapters are inner classes of DialogShuiyin, so they are created through the
 * dialog passed in and share its watermarkView. The style tabs are fixed and filled here. No font
 * tabs are added here; instead FontTabLoadCallback, the shimmer layout's loading listener,
 * receives the font adapter, its tab adapter and the pager.
 */
package com.cy.module_camera.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import settings.CameraSettings;
import ui.ViewTinter;
import com.cy.module_camera.R;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.SimplePageAdapterNoScroll;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabViewHolder;
import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.cy.tablayoutniubility.TabMediator;
import com.cy.tablayoutniubility.TabLayoutScroll;
import com.cy.tablayoutniubility.PageHolder;

import java.util.ArrayList;
import java.util.List;

public class MenuPageAdapter extends SimplePageAdapterNoScroll {

    /**
     * Used to build the inner adapters with dialog.new.
     */
    public final DialogShuiyin dialog;
    /**
     * Used for resources when binding tabs.
     */
    public final Context context;

    public MenuPageAdapter(DialogShuiyin dialog, ViewPager viewPager, Context context) {
        super(viewPager);
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public int getPageLayoutId(int position, Object data) {
        CameraSettings.MenuItem item = (CameraSettings.MenuItem) data;
        int layoutId = 0;
        // Id 1 is the font page and id 2 the style page. bindPage switches on the same ids, so its
        // views match these layouts.
        switch (item.id) {
            case 1:
                layoutId = R.layout.item_menu_dialog_text_ziti;
                break;
            case 2:
                layoutId = R.layout.item_menu_dialog_text_yangshi;
                break;
        }
        return layoutId;
    }

    @Override
    public void bindPage(PageHolder holder, int position, Object data) {
        CameraSettings.MenuItem item = (CameraSettings.MenuItem) data;
        switch (item.id) {
            case 1:
                ViewPager viewPager = (ViewPager) holder.getView(R.id.ViewPager);
                DialogShuiyin.FontPageAdapter fontPageAdapter = dialog.new FontPageAdapter(viewPager);
                TabLayoutScroll tabLayoutScroll = (TabLayoutScroll) holder.getView(R.id.TabLayoutScroll);
                final TabAdapter tabAdapter = new TabMediator(tabLayoutScroll, viewPager)
                        .attach(fontPageAdapter);

                ShimmerLayoutSimple shimmer_layout_simple = (ShimmerLayoutSimple) holder.getView(R.id.ShimmerLayoutSimple);
                TextView shimmer = (TextView) holder.getView(R.id.tv_shimmer);
                // The font pager and tab strip start with empty lists here.
                shimmer_layout_simple.setLoadingListener(new FontTabLoadCallback(this, shimmer, shimmer_layout_simple, fontPageAdapter, tabAdapter, viewPager));
                break;
            case 2:
                ViewPager viewPager2 = (ViewPager) holder.getView(R.id.ViewPager);
                DialogShuiyin.StylePageAdapter styleAdapter = dialog.new StylePageAdapter(viewPager2);
                TabLayoutNoScroll TabLayoutNoScroll = (TabLayoutNoScroll) holder.getView(R.id.TabLayoutNoScroll);
                final TabAdapter tabAdapter2 = new TabMediator(TabLayoutNoScroll, viewPager2)
                        .attach(styleAdapter);

                // Ids are listed 0, 2, 1, so the tabs read text, position, shadow.
                // StylePageAdapter still picks each page's layout and binder by id.
                List<CameraSettings.MenuItem> items2 = new ArrayList<>();
                items2.add(new CameraSettings.MenuItem(0, R.string.wenben, false));
                items2.add(new CameraSettings.MenuItem(2, R.string.weizhi, false));
                items2.add(new CameraSettings.MenuItem(1, R.string.yinying, false));
                // Clearing first stops a rebind of this page from duplicating the entries. The
                // page list and the tab list must stay equal and in the same order.
                styleAdapter.list.clear();
                styleAdapter.list.addAll(items2);
                styleAdapter.notifyDataSetChanged();

                tabAdapter2.list.clear();
                tabAdapter2.list.addAll(items2);
                tabAdapter2.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void bindTab(TabViewHolder tabTextHolder, int position, Object data, boolean isSelected) {
        CameraSettings.MenuItem item = (CameraSettings.MenuItem) data;
        TextView tv = (TextView) tabTextHolder.getView(R.id.tv);
        if (isSelected) {
            ViewTinter.tint(context.getResources(), R.color.white_d9d9d9, tv, 1);
        } else {
            ViewTinter.tint(context.getResources(), R.color.gray_959595, tv, 0);
        }
        tv.setText(context.getResources().getString(item.titleRes));
    }

    @Override
    public int getTabLayoutId(int position, Object data) {
        CameraSettings.MenuItem item = (CameraSettings.MenuItem) data;
        // Top-level tabs use item_tab_dialog_text, while the inner style and font tabs use
        // item_tab_dialog_text2.
        return R.layout.item_tab_dialog_text;
    }
}
