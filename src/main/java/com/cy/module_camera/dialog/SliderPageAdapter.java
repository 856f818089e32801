/*
 * Drives an inner tab pager in which each CameraSettings.MenuItem with id 0 to 3 gets its own page
 * layout and a single slider. Each slider edits one parameter object read from the dialog's store
 * at path 1, 2, 0, item.id. The bind methods cache that object in one of four fields and show its
 * value times 100 as slider progress. On each slider move they write the value back, put the
 * object into the store, turn enableSwitch on, call checkBeautySwitch on the host and refresh
 * through the activity callback. onPageSelected reuses the cached fields, which within this class
 * are set only by the bind methods.
 */
package com.cy.module_camera.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.editor.BlurParams;
import app.editor.SharpenParams;
import app.editor.SoftenParams;
import app.editor.StrengthParams;
import app.stats.ClickStatListener;
import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.R;
import com.cy.seekbarniubility.SeekBarSimple;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import com.cy.tablayoutniubility.BaseSimplePageAdapter;
import com.cy.tablayoutniubility.SimplePageAdapterNoScroll;
import com.cy.tablayoutniubility.TabViewHolder;
import com.cy.tablayoutniubility.PageHolder;
import settings.CameraSettings;
import ui.ViewTinter;

public class SliderPageAdapter extends SimplePageAdapterNoScroll {
    public final DialogFilterEdit.BeautyPageAdapter host;
    /**
     * Position of this inner pager among the host's tabs; onPageSelected compares it with
     * host.getCurrentPosition() before writing anything.
     */
    public final int pageIndex;
    /**
     * Switch turned on by every slider change, every reset and every accepted page selection in
     * this adapter.
     */
    public final SimpleSwitchButton enableSwitch;
    /**
     * Cached object for item id 0, read from the store by bindRadiusSliders and mutated in place
     * by its slider.
     */
    public BlurParams blurEffect;
    /**
     * Cached object for item id 2, set by bindGfcSliders.
     */
    public SoftenParams ratioEffectB;
    /**
     * Cached object for item id 3, set by bindDetailSliders.
     */
    public StrengthParams ratioEffectC;
    /**
     * Cached object for item id 1, set by bindTdSliders. The field names do not follow the id
     * order, so the switch in onPageSelected must stay in step with the bind methods.
     */
    public SharpenParams ratioEffectD;

    public SliderPageAdapter(DialogFilterEdit.BeautyPageAdapter host, ViewPager vp, BaseSimplePageAdapter root,
            int num, int pageIndex, SimpleSwitchButton enableSwitch) {
        super(vp, root, num);
        this.host = host;
        this.pageIndex = pageIndex;
        this.enableSwitch = enableSwitch;
    }

    /**
     * Each of the four known ids has its own page layout; any other id returns 0.
     */
    @Override
    public int getPageLayoutId(int pos, Object data) {
        CameraSettings.MenuItem item = (CameraSettings.MenuItem) data;
        switch (item.id) {
            case 0:
                return R.layout.item_vp_menu_meiyan_mopi_ty;
            case 1:
                return R.layout.item_vp_menu_meiyan_mopi_td;
            case 2:
                return R.layout.item_vp_menu_meiyan_mopi_gfc;
            case 3:
                return R.layout.item_vp_menu_meiyan_mopi_detail;
            default:
                return 0;
        }
    }

    /**
     * Tints the tab title with white_d9d9d9 when selected and with gray_959595 otherwise, then
     * sets its text from the item's title resource.
     */
    @Override
    public void bindTab(com.cy.tablayoutniubility.TabViewHolder holder, int pos, Object data, boolean selected) {
        CameraSettings.MenuItem item = (CameraSettings.MenuItem) data;
        TextView tv = holder.getView(R.id.tv);
        if (selected)
            ViewTinter.tint(host.dialog.getContext().getResources(), R.color.white_d9d9d9, tv, 1);
        else
            ViewTinter.tint(host.dialog.getContext().getResources(), R.color.gray_959595, tv, 0);
        tv.setText(host.dialog.getContext().getResources().getString(item.titleRes));
    }

    /**
     * Every tab uses the same layout whatever the item.
     */
    @Override
    public int getTabLayoutId(int pos, Object data) {
        CameraSettings.MenuItem item = (CameraSettings.MenuItem) data;
        return R.layout.item_tab_filter_edit_2;
    }

    /**
     * Dispatches to the bind method for the item id. Ids outside 0 to 3 leave the page unbound, so
     * no cached field changes.
     */
    @Override
    public void bindPage(PageHolder page, int pos, Object data) {
        CameraSettings.MenuItem item = (CameraSettings.MenuItem) data;

        switch (item.id) {
            case 0:
                bindRadiusSliders(page, item);
                break;
            case 1:
                bindTdSliders(page, item);
                break;
            case 2:
                bindGfcSliders(page, item);
                break;
            case 3:
                bindDetailSliders(page, item);
                break;
        }
    }

    /**
     * Writes only while the outer view pager sits at host.d and this adapter's pageIndex equals
     * host.getCurrentPosition(). This keeps pages of other tabs from storing their cached params.
     */
    @Override
    public void onPageSelected(PageHolder holder, int position, @NonNull Object obj) {
        CameraSettings.MenuItem item = (CameraSettings.MenuItem) obj;
        if (host.dialog.viewPager.getCurrentItem() != host.indexInParent)
            return;
        if (this.pageIndex != host.getCurrentPosition())
            return;
        // Picks the cached object for the id using the same mapping as bindPage. If that id's page
        // has not been bound yet, or the id is unknown, e stays null and putNestedEntry receives
        // null.
        Object e = null;
        switch (item.id) {
            case 0:
                e = blurEffect;
                break;
            case 1:
                e = ratioEffectD;
                break;
            case 2:
                e = ratioEffectB;
                break;
            case 3:
                e = ratioEffectC;
                break;
        }
        CameraSettings.filterParams.putNestedEntry(host.dialog.store,
                1,
                2,
                0,
                item.id,
                e, item.vip);
        // Same follow-up as a slider move: turn on enableSwitch, let the host recheck its beauty
        // switch, then refresh through the activity callback.
        enableSwitch.setChecked(true);
        DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(host);
        ((Camera2Activity.Camera2ActivityCallback) host.dialog.host).refresh();
    }

    /**
     * Binds the ratio slider for id 3 to a StrengthParams read from the store and wires the page's
     * reset button.
     */
    public final void bindDetailSliders(PageHolder page, CameraSettings.MenuItem item) {
        SeekBarSimple seekBar = page.getView(R.id.SeekBarSimple_ratio);
        TextView tv = page.getView(R.id.tv_progress_ratio);
        // The field receives the stored object so that onPageSelected and the slider listener
        // below share this same instance.
        ratioEffectC = CameraSettings.filterParams.getGrandChild(host.dialog.store, 1,
                2, 0, item.id,
                StrengthParams.class);
        // Progress is the ratio times 100, truncated by the int cast: a ratio of 0.357 shows as
        // 35, and moving the slider to 42 writes back 0.42.
        int pro = (int) (ratioEffectC.ratio * 100);
        seekBar.setProgress(pro);
        tv.setText(String.valueOf(pro));
        seekBar.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBarSimple seekBar, int progress) {
                ratioEffectC.ratio = progress * 1.0f / 100;
                tv.setText(String.valueOf(progress));
                // The mutated object is put back at the same path on every change, so the store is
                // given the current value even if getGrandChild handed out a separate instance.
                CameraSettings.filterParams.putNestedEntry(host.dialog.store, 1,
                        2, 0, item.id,
                        ratioEffectC, item.vip);
                enableSwitch.setChecked(true);
                DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(host);
                ((Camera2Activity.Camera2ActivityCallback) host.dialog.host).refresh();
            }

            public void onStopTrackingTouch(SeekBarSimple seekBar, int progress) {
            }

            public void onStartTrackingTouch(SeekBarSimple seekBar, int progress) {
            }
        });

        // Reset stores a freshly constructed StrengthParams and then rebinds. Rebinding reloads
        // ratioEffectC from the store, resets the slider and text, and registers both listeners
        // again.
        page.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                CameraSettings.filterParams.putNestedEntry(host.dialog.store, 1,
                        2, 0, item.id,
                        new StrengthParams(), item.vip);
                // Without this rebind the slider listener would keep editing ratioEffectC as it
                // was before the reset, not the object just put into the store.
                bindDetailSliders(page, item);
                enableSwitch.setChecked(true);
                DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(host);
                ((Camera2Activity.Camera2ActivityCallback) host.dialog.host).refresh();
            }
        });
    }

    /**
     * Same pattern as bindDetailSliders for id 2, with a SoftenParams cached in ratioEffectB.
     */
    public final void bindGfcSliders(PageHolder page, CameraSettings.MenuItem item) {
        SeekBarSimple seekBar = page.getView(R.id.SeekBarSimple_ratio);
        TextView tv = page.getView(R.id.tv_progress_ratio);
        ratioEffectB = CameraSettings.filterParams.getGrandChild(host.dialog.store, 1,
                2, 0, item.id,
                SoftenParams.class);
        int pro = (int) (ratioEffectB.ratio * 100);
        seekBar.setProgress(pro);
        tv.setText(String.valueOf(pro));
        seekBar.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBarSimple seekBar, int progress) {
                ratioEffectB.ratio = progress * 1.0f / 100;
                tv.setText(String.valueOf(progress));
                CameraSettings.filterParams.putNestedEntry(host.dialog.store, 1,
                        2, 0, item.id,
                        ratioEffectB, item.vip);
                enableSwitch.setChecked(true);
                DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(host);
                ((Camera2Activity.Camera2ActivityCallback) host.dialog.host).refresh();
            }

            public void onStopTrackingTouch(SeekBarSimple seekBar, int progress) {
            }

            public void onStartTrackingTouch(SeekBarSimple seekBar, int progress) {
            }
        });

        page.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                CameraSettings.filterParams.putNestedEntry(host.dialog.store, 1,
                        2, 0, item.id,
                        new SoftenParams(), item.vip);
                // Rebinding points ratioEffectB at the reset object the store now returns.
                bindGfcSliders(page, item);
                enableSwitch.setChecked(true);
                DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(host);
                ((Camera2Activity.Camera2ActivityCallback) host.dialog.host).refresh();
            }
        });
    }

    /**
     * Same pattern as bindDetailSliders for id 1, with a SharpenParams cached in ratioEffectD.
     */
    public final void bindTdSliders(PageHolder page, CameraSettings.MenuItem item) {
        SeekBarSimple seekBar = page.getView(R.id.SeekBarSimple_ratio);
        TextView tv = page.getView(R.id.tv_progress_ratio);
        ratioEffectD = CameraSettings.filterParams.getGrandChild(host.dialog.store, 1,
                2, 0, item.id,
                SharpenParams.class);
        int pro = (int) (ratioEffectD.ratio * 100);
        seekBar.setProgress(pro);
        tv.setText(String.valueOf(pro));
        seekBar.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBarSimple seekBar, int progress) {
                ratioEffectD.ratio = progress * 1.0f / 100;
                tv.setText(String.valueOf(progress));
                CameraSettings.filterParams.putNestedEntry(host.dialog.store, 1,
                        2, 0, item.id,
                        ratioEffectD, item.vip);
                enableSwitch.setChecked(true);
                DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(host);
                ((Camera2Activity.Camera2ActivityCallback) host.dialog.host).refresh();
            }

            public void onStopTrackingTouch(SeekBarSimple seekBar, int progress) {
            }

            public void onStartTrackingTouch(SeekBarSimple seekBar, int progress) {
            }
        });

        page.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                CameraSettings.filterParams.putNestedEntry(host.dialog.store, 1,
                        2, 0, item.id,
                        new SharpenParams(), item.vip);
                // Rebinding points ratioEffectD at the reset object the store now returns.
                bindTdSliders(page, item);
                enableSwitch.setChecked(true);
                DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(host);
                ((Camera2Activity.Camera2ActivityCallback) host.dialog.host).refresh();
            }
        });
    }

    /**
     * Same pattern for id 0, but with the radius slider and text views and BlurParams.blur instead
     * of a ratio: progress 25 stores a blur of 0.25.
     */
    public final void bindRadiusSliders(PageHolder page, CameraSettings.MenuItem item) {
        final SeekBarSimple seekBar = page.getView(R.id.SeekBarSimple_radius);
        final TextView tv = page.getView(R.id.tv_progress_radius);
        blurEffect = CameraSettings.filterParams.getGrandChild(host.dialog.store, 1,
                2, 0, item.id,
                BlurParams.class);
        int pro = (int) (blurEffect.blur * 100);
        seekBar.setProgress(pro);
        tv.setText(String.valueOf(pro));
        seekBar.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBarSimple seekBar, int progress) {
                blurEffect.blur = progress * 1.0f / 100;
                tv.setText(String.valueOf(progress));
                CameraSettings.filterParams.putNestedEntry(host.dialog.store, 1,
                        2, 0, item.id,
                        blurEffect, item.vip);
                enableSwitch.setChecked(true);
                DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(host);
                ((Camera2Activity.Camera2ActivityCallback) host.dialog.host).refresh();
            }

            public void onStopTrackingTouch(SeekBarSimple seekBar, int progress) {
            }

            public void onStartTrackingTouch(SeekBarSimple seekBar, int progress) {
            }
        });

        page.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                CameraSettings.filterParams.putNestedEntry(host.dialog.store, 1,
                        2, 0, item.id,
                        new BlurParams(), item.vip);
                // Rebinding points blurEffect at the reset object the store now returns.
                bindRadiusSliders(page, item);
                enableSwitch.setChecked(true);
                DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(host);
                ((Camera2Activity.Camera2ActivityCallback) host.dialog.host).refresh();
            }
        });
    }
}
