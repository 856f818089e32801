/*
 * Pager adapter for the dialog's three top tabs. It picks each page layout by MenuItem.id: 0 for
 * templates, 1 for fonts and 2 for styles. Each page nests its own ViewPager and tab strip, linked
 * by TabMediator. Template and font pages are filled later by TextTabLoader or FontTabLoader
 * through the page's shimmer layout, while the style page fills its three tabs at once. The inner
 * adapters are created with dialogText.new, so they read and write that dialog's currentItem,
 * listener and position.
 */
package com.cy.module_camera.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.R;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.SimplePageAdapterNoScroll;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.cy.tablayoutniubility.TabLayoutScroll;
import com.cy.tablayoutniubility.TabViewHolder;
import com.cy.tablayoutniubility.TabMediator;
import com.cy.tablayoutniubility.PageHolder;

import java.util.ArrayList;
import java.util.List;

import app.editor.ObjectList;
import app.editor.ObjectNameListResult;
import settings.CameraSettings;
import ui.ViewTinter;

public class TabPagerAdapter extends SimplePageAdapterNoScroll<CameraSettings.MenuItem> {
    public final DialogText dialogText;
    public final Context context;

    public TabPagerAdapter(DialogText bottomMenuDialog, ViewPager vp, Context context) {
        super(vp);
        this.dialogText = bottomMenuDialog;
        this.context = context;
    }

    @Override
    public int getPageLayoutId(int position, CameraSettings.MenuItem objectItem) {
        switch (objectItem.id) {
            case 0:
                return R.layout.item_dialog_text_muban_menu;
            case 1:
                return R.layout.item_menu_dialog_text_ziti;
            case 2:
                return R.layout.item_menu_dialog_text_yangshi;
        }
        // An unknown id yields layout 0.
        return 0;
    }

    @Override
    public void bindTab(TabViewHolder holder, int position, CameraSettings.MenuItem objectItem, boolean selected) {
        TextView tv = holder.getView(R.id.tv);
        if (selected) {
            ViewTinter.tint(context.getResources(), R.color.white_d9d9d9, tv, 1);
        } else {
            ViewTinter.tint(context.getResources(), R.color.gray_959595, tv, 0);
        }
        // The tab title comes from the item's string resource.
        tv.setText(context.getResources().getString(objectItem.titleRes));
    }

    @Override
    public int getTabLayoutId(int i, CameraSettings.MenuItem option) {
        return R.layout.item_tab_dialog_text;
    }

    @Override
    public void bindPage(PageHolder pagerHolder, int position, CameraSettings.MenuItem option) {
        switch (option.id) {
            case 0: {
                ViewPager viewPager = pagerHolder.getView(R.id.ViewPager);
                DialogText.TemplateTabAdapter adapter_1 = dialogText.new TemplateTabAdapter(viewPager);

                TabLayoutScroll tabLayout = pagerHolder.getView(R.id.TabLayoutScroll);
                TabAdapter adapter = new TabMediator<ObjectNameListResult.ObjectNameItem>(tabLayout, viewPager).attach(adapter_1);

                ShimmerLayoutSimple shimmerLayout = pagerHolder.getView(R.id.ShimmerLayoutSimple);
                TextView tv_shimmer = pagerHolder.getView(R.id.tv_shimmer);
                // The loader receives both the inner page adapter and its tab adapter, together
                // with the shimmer views that show loading state.
                shimmerLayout.setLoadingListener(new TextTabLoader(this, tv_shimmer, shimmerLayout, adapter_1, adapter));
            }
            break;
            case 1: {
                ViewPager viewPager = pagerHolder.getView(R.id.ViewPager);
                DialogText.FontTabAdapter fontTabAdapter = dialogText.new FontTabAdapter(viewPager);

                TabLayoutScroll tabLayout = pagerHolder.getView(R.id.TabLayoutScroll);
                TabAdapter adapter = new TabMediator<ObjectList.ObjectItem>(tabLayout, viewPager).attach(fontTabAdapter);

                ShimmerLayoutSimple shimmerLayout = pagerHolder.getView(R.id.ShimmerLayoutSimple);
                TextView tv_shimmer = pagerHolder.getView(R.id.tv_shimmer);
                // The font loader additionally gets the inner ViewPager.
                shimmerLayout.setLoadingListener(new FontTabLoader(this, tv_shimmer, shimmerLayout, fontTabAdapter, adapter, viewPager));
            }
            break;
            case 2:
                ViewPager viewPager = pagerHolder.getView(R.id.ViewPager);
                DialogText.StyleTabAdapter adapter = dialogText.new StyleTabAdapter(viewPager);

                TabLayoutNoScroll tabLayout = pagerHolder.getView(R.id.TabLayoutNoScroll);
                TabAdapter tabAdapter = new TabMediator<CameraSettings.MenuItem>(tabLayout, viewPager).attach(adapter);
                // The tabs are listed in the order id 0, 2, 1, so they read text, position,
                // shadow. StyleTabAdapter chooses page layouts by id, so the second tab opens the
                // layout page and the third opens the shadow page.
                List<CameraSettings.MenuItem> vpMenus = new ArrayList<>();
                vpMenus.add(new CameraSettings.MenuItem(0, R.string.wenben, true));
                vpMenus.add(new CameraSettings.MenuItem(2, R.string.weizhi, true));
                vpMenus.add(new CameraSettings.MenuItem(1, R.string.yinying, true));
                // The lists are cleared first so rebinding this page does not duplicate the three
                // style tabs.
                adapter.list.clear();
                adapter.list.addAll(vpMenus);
                adapter.notifyDataSetChanged();

                // The tab adapter receives the same list, so tab i stays paired with page i.
                tabAdapter.list.clear();
                tabAdapter.list.addAll(vpMenus);
                tabAdapter.notifyDataSetChanged();
                break;
        }
    }
}
