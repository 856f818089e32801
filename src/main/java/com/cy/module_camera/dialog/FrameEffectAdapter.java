/*
 * Feeds one effect category's samples into a tab strip and a pager. Each tab shows a tinted label
 * and a VIP marker. Binding a tab also builds its own parameter tree and a frame renderer with a
 * queued surface task, then loads the sample picture file through ImageFileCallback. Selecting a
 * page that is on screen saves the item as JSON, writes it into the shared parameter tree, records
 * both tab names, turns the switch on and reapplies filters.
 */
package com.cy.module_camera.dialog;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.FrameRenderer;
import com.cy.module_camera.R;
import com.cy.module_camera.SurfaceCreatedTask;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.PrefsManager;
import com.cy.tablayoutniubility.BaseSimplePageAdapter;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabViewHolder;
import com.cy.tablayoutniubility.PageHolder;
import app.editor.NameListResult;
import app.editor.ParamTree;
import app.editor.SampleListResult;
import app.editor.TabConfig;
import settings.CameraSettings;
import ui.ViewTinter;

import java.util.List;

public class FrameEffectAdapter extends SimplePageAdapter<SampleListResult.SampleItem> {
    public final DialogFilterEdit.EffectPageAdapter owner;
    public final NameListResult.NameItem nameItem;
    /**
     * This category's index among the owner's tabs, matched against the owner's current position
     * in onPageSelected.
     */
    public final int tabPosition;

    public FrameEffectAdapter(DialogFilterEdit.EffectPageAdapter effectPageAdapter, ViewPager viewPager, BaseSimplePageAdapter baseSimplePageAdapter,
                              int slot, int i, NameListResult.NameItem nameItem) {
        super(viewPager, baseSimplePageAdapter, slot);
        this.owner = effectPageAdapter;
        this.tabPosition = i;
        this.nameItem = nameItem;
    }

    @Override
    public int getPageLayoutId(int position, SampleListResult.SampleItem item) {
        return R.layout.item_vp_menu_frame;
    }

    @Override
    public void bindTab(TabViewHolder tabHolder, final int position, SampleListResult.SampleItem item, boolean selected) {
        TextView textView;
        textView = (TextView) tabHolder.getView(R.id.tv);

        int color;
        if (selected) {
            color = R.color.white_d9d9d9;
            ViewTinter.tint(this.owner.dialog.getContext().getResources(), color, textView, 1);
            tabHolder.setVisible(R.id.view_bg);
        } else {
            color = R.color.gray_959595;
            ViewTinter.tint(this.owner.dialog.getContext().getResources(), color, textView, 0);
            tabHolder.setGone(R.id.view_bg);
        }

        if (item.isVip()) {
            tabHolder.setVisible(R.id.iv_vip);
        } else {
            tabHolder.setGone(R.id.iv_vip);
        }

        String name = item.getName();
        // Only the part after the first dash is shown: "x-Glow" shows "Glow" and "a-b-c" shows
        // "b". A name without a dash is shown whole.
        String[] parts = name.split("-");
        if (parts.length > 1) {
            name = parts[1];
        } else {
            name = item.getName();
        }

        textView.setText(name);
        // This standalone tree gets the same arguments that n later writes into
        // CameraSettings.filterParams, so rendering this page leaves the shared tree unchanged.
        final ParamTree tree = new ParamTree();
        tree.putEntry(this.owner.dialog.store, 4, item.getType(), new Object(), item.isVip());

        // A new renderer is made on every bind, and its surface task is queued before the picture
        // file is requested.
        final FrameRenderer renderer = new FrameRenderer();
        final SurfaceCreatedTask task = new SurfaceCreatedTask(renderer, null);
        renderer.taskQueue.add(task);
        // The tab holder is passed along so the callback can reach this tab's views.
        ImageLoader.loadFile(this.owner.dialog.getContext(), item.getPicSample().getUrl(), new ImageFileCallback(this, renderer, tree, tabHolder));
    }

    @Override
    public int getTabLayoutId(int position, SampleListResult.SampleItem item) {
        return R.layout.item_tab_menu_texiao;
    }

    @Override
    public void bindPage(PageHolder holder, final int position, SampleListResult.SampleItem item) {
    }

    @Override
    public void onPageSelected(PageHolder holder, int position, @NonNull SampleListResult.SampleItem item) {
        // All three must hold: the outer pager shows this owner's page, the owner's current tab is
        // this category, and the selected position is this adapter's current one. A selection
        // raised while another page is shown changes nothing.
        if (this.owner.dialog.viewPager.getCurrentItem() == this.owner.indexInParent
                && this.tabPosition == this.owner.getCurrentPosition()
                && position == this.getCurrentPosition()) {

            PrefsManager.getInstance(this.owner.dialog.getContext());
            SharedPreferences.Editor editor = PrefsManager.editor;
            List<CameraSettings.Option> options = CameraSettings.options;
            editor.putString("45-fy-56-gj-6-7--jh6-", this.owner.dialog.store.toJson(item)).commit();
            CameraSettings.filterParams.putEntry(this.owner.dialog.store, 4, item.getType(),
                    new Object(), item.isVip());

            TabConfig config = CameraSettings.tabConfig;
            config.setTab1(this.owner.objectTag, this.nameItem.getName());
            config.setTab2(this.owner.objectTag, item.getName());

            this.owner.switchView.setChecked(true);
            // Filters are reapplied only after the shared tree and the tab names are updated, so
            // the activity works from this selection.
            Camera2Activity.applyFilters(((Camera2Activity.Camera2ActivityCallback) this.owner.dialog.host).activity);
        }
    }
}
