/*
 * Feeds one emoticon category's items into a tab strip and a pager. Each tab shows a thumbnail, a
 * tinted label and a VIP marker. Binding a page caches that page's filter settings by position.
 * Selecting a page starts a bitmap load whose callback applies the emoticon, and removing a page
 * drops its cached entry so the cache keeps matching the live pages.
 */
package com.cy.module_camera.dialog;

import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.R;
import com.cy.router.utils.ImageLoader;
import com.cy.tablayoutniubility.BaseSimplePageAdapter;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabViewHolder;
import com.cy.tablayoutniubility.PageHolder;
import app.editor.FilterSettings;
import app.editor.TextListResult;
import app.editor.VipNameListResult;
import settings.CameraSettings;
import ui.ViewTinter;

public class EmoticonItemPageAdapter extends SimplePageAdapter<TextListResult.TextItem> {
    /**
     * Keyed by page position. It is filled in bindPage, read by EmoticonBitmapCallback and cleared
     * in onPageRemoved.
     */
    public SparseArray<FilterSettings> filterSettings = new SparseArray<>();
    public final DialogFilterEdit.EmoticonPageAdapter owner;
    /**
     * This category's index among the owner's tabs. The bitmap callback compares it with the
     * owner's current position.
     */
    public final int tabPosition;
    public final VipNameListResult.VipNameItem vipItem;

    public EmoticonItemPageAdapter(DialogFilterEdit.EmoticonPageAdapter emoticonPageAdapter, ViewPager viewPager, BaseSimplePageAdapter baseSimplePageAdapter,
                                   int slot, int i, VipNameListResult.VipNameItem vipNameItem) {
        super(viewPager, baseSimplePageAdapter, slot);
        this.owner = emoticonPageAdapter;
        this.tabPosition = i;
        this.vipItem = vipNameItem;
    }

    @Override
    public int getPageLayoutId(int position, TextListResult.TextItem item) {
        return R.layout.item_vp_emo_menu;
    }

    @Override
    public void bindTab(TabViewHolder tabHolder, final int position, TextListResult.TextItem item, boolean selected) {
        ImageLoader.loadSized(this.owner.dialog.getContext(), item.getPic().getUrl(), 100, 100,
                R.drawable.pic_alpha, (ImageView) tabHolder.getView(R.id.iv));
        TextView textView = (TextView) tabHolder.getView(R.id.tv);

        int color;
        // A selected tab gets the light colour and a visible background; any other tab gets the
        // grey colour with the background gone.
        if (selected) {
            color = R.color.white_d9d9d9;
            ViewTinter.tint(this.owner.dialog.getContext().getResources(), color, textView, 1);
            tabHolder.setVisible(R.id.view_bg);
        } else {
            color = R.color.gray_959595;
            ViewTinter.tint(this.owner.dialog.getContext().getResources(), color, textView, 0);
            tabHolder.setGone(R.id.view_bg);
        }

        String name = item.getName();
        // A name containing a dash shows only the part after the first dash: "pack-Smile-2" shows
        // "Smile". A name without a dash is shown whole.
        String[] parts = name.split("-");
        if (parts.length > 1) {
            name = parts[1];
        } else {
            name = item.getName();
        }

        textView.setText(name);
        if (item.isVip()) {
            tabHolder.setVisible(R.id.iv_vip);
        } else {
            tabHolder.setGone(R.id.iv_vip);
        }
    }

    @Override
    public int getTabLayoutId(int position, TextListResult.TextItem item) {
        return R.layout.item_tab_menu_emo;
    }

    @Override
    public void bindPage(PageHolder holder, final int position, TextListResult.TextItem item) {
        FilterSettings settings = new FilterSettings();
        // Only the item whose name matches the saved Tab2 gets the stored settings from the shared
        // tree. Every other page starts from a new FilterSettings, and that is what selecting it
        // writes.
        if (item.getName().equals(CameraSettings.tabConfig.getTab2(this.owner.objectTag))) {
            settings = CameraSettings.filterParams.getChildTree(this.owner.dialog.store, 0, 3, FilterSettings.class);
        }
        this.filterSettings.put(position, settings);
    }

    @Override
    public void onPageSelected(PageHolder holder, int position, @NonNull TextListResult.TextItem item) {
        // The image is loaded as a bitmap so the callback can read its size before it applies the
        // selection.
        ImageLoader.loadBitmap(this.owner.dialog.getContext(), item.getPic().getUrl(),
                new EmoticonBitmapCallback(this, item, position));
    }

    @Override
    public void onPageRemoved(int position, @NonNull TextListResult.TextItem item) {
        this.filterSettings.remove(position);
    }
}
