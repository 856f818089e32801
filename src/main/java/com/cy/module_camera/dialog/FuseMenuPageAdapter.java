/*
 * Shows color swatch pages nested under one FilterTabPageAdapter page. Each tab shows the swatch
 * name, a filled shape and a vip badge. Each page offers a ratio bar whose gradient runs toward
 * the swatch color and a sewen bar for temperature. Both bars edit a WhiteBalanceParams whose red,
 * green and blue come from the swatch, scaled from 0-255 to 0-1. A selection or edit stores the
 * params under key path 1,2,1,1 with the swatch's vip flag and records the tab2 and tab3 names. It
 * also checks the shared switch and refreshes the host. valuesByPosition keeps the params last
 * bound per swatch.
 */
package com.cy.module_camera.dialog;

import android.graphics.Color;
import android.graphics.Shader;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.cy.androidview.shapeview.TextViewShape;
import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.R;
import com.cy.seekbarniubility.SeekBarGradient;
import com.cy.tablayoutniubility.BaseSimplePageAdapter;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabViewHolder;
import com.cy.tablayoutniubility.PageHolder;
import app.editor.ColorList;
import app.editor.SampleList;
import app.editor.TabConfig;
import app.editor.WhiteBalanceParams;
import settings.CameraSettings;
import shape.ShapeBackground;
import app.stats.ClickStatListener;
import ui.ViewTinter;

public class FuseMenuPageAdapter extends SimplePageAdapter {
    /**
     * Parent tab adapter; through owner.owner this reaches the dialog, its store and the objectId.
     */
    public final FilterTabPageAdapter owner;

    /**
     * Params bound per swatch position. Read by onPageSelected() on selection and removed in onPageRemoved().
     */
    public SparseArray<WhiteBalanceParams> valuesByPosition = new SparseArray<>();
    /**
     * Position of the parent page holding this nested pager; compared with the parent's
     * childViewPager current item.
     */
    public final int tabIndex;
    /**
     * The parent page's SampleItem; its name is what gets saved as tab2.
     */
    public final SampleList.SampleItem item;

    public FuseMenuPageAdapter(FilterTabPageAdapter owner, ViewPager viewPager, BaseSimplePageAdapter parent,
                               int pageIndex, int tabIndex, SampleList.SampleItem item) {
        super(viewPager, parent, pageIndex);
        this.owner = owner;
        this.tabIndex = tabIndex;
        this.item = item;
    }

    @Override
    public int getPageLayoutId(int position, Object itemData) {
        ColorList.ColorItem item = (ColorList.ColorItem) itemData;
        return R.layout.item_vp_fuse_menu;
    }

    @Override
    public void bindTab(TabViewHolder tabHolder, int position, Object itemData, boolean isSelected) {
        ColorList.ColorItem item = (ColorList.ColorItem) itemData;
        TextView tv = tabHolder.getView(R.id.tv);
        if (isSelected) {
            ViewTinter.tint(owner.owner.dialog.getContext().getResources(), R.color.white_d9d9d9, tv, 1);
        } else {
            ViewTinter.tint(owner.owner.dialog.getContext().getResources(), R.color.gray_959595, tv, 0);
        }
        // Same naming rule as the parent tabs: "x-Rose" shows "Rose", "Rose" shows whole.
        String[] split = item.getName().split("-");
        tv.setText(split.length > 1 ? split[1] : item.getName());

        TextViewShape tv_shape = tabHolder.getView(R.id.tv_shape);
        // A swatch of 0,0,0 is filled with rgb(40,40,40); any other color is used as is, so
        // 255,0,0 fills pure red.
        if (item.getRed() == 0 && item.getGreen() == 0 && item.getBlue() == 0) {
            ShapeBackground drawable = tv_shape.getShapeBackground();
            drawable.setColor(Color.rgb(40, 40, 40));
            drawable.apply();
        } else {
            ShapeBackground drawable = tv_shape.getShapeBackground();
            drawable.setColor(Color.rgb(item.getRed(), item.getGreen(), item.getBlue()));
            drawable.apply();
        }

        if (item.isVip()) {
            tabHolder.setVisible(R.id.iv_vip);
        } else {
            tabHolder.setGone(R.id.iv_vip);
        }
    }

    @Override
    public int getTabLayoutId(int position, Object o) {
        ColorList.ColorItem item = (ColorList.ColorItem) o;
        return R.layout.item_tab_menu_fuse;
    }

    @Override
    public void bindPage(PageHolder pageHolder, int position, Object itemData) {
        ColorList.ColorItem item = (ColorList.ColorItem) itemData;
        item.getName();
        final WhiteBalanceParams params = new WhiteBalanceParams();
        WhiteBalanceParams data;
        String tab3 = CameraSettings.tabConfig.getTab3(owner.owner.objectId);
        String tab2 = CameraSettings.tabConfig.getTab2(owner.owner.objectId);
        // Stored params are reused only when both the saved swatch name (tab3) and the saved
        // parent page name (tab2) match; the same swatch name under another page gets fresh
        // params.
        if (item.getName().equals(tab3) && this.item.getName().equals(tab2)) {
            //已有存储数据
            data = CameraSettings.filterParams.getGrandChild(owner.owner.dialog.store, 1, 2, 1, 1, WhiteBalanceParams.class);
        } else {
            data = params;
        }
        // The swatch color always overrides red, green and blue, restored params included: a
        // swatch of 255,128,0 gives 1.0, about 0.502 and 0.0.
        data.setRed(item.getRed() * 1.0f / 255);
        data.setGreen(item.getGreen() * 1.0f / 255);
        data.setBlue(item.getBlue() * 1.0f / 255);
        bindGradients(pageHolder, data, item, position);
    }

    @Override
    public void onPageSelected(PageHolder pageHolder, int position, @NonNull Object itemData) {
        final ColorList.ColorItem item = (ColorList.ColorItem) itemData;

        // Three guards: the dialog pager on owner.owner.indexInParent, the parent tab equal to
        // owner.owner.getCurrentPosition(), and the child pager on this tabIndex. If any fails, nothing is saved.
        int tabCurrentItem = owner.owner.dialog.viewPager.getCurrentItem();
        if (tabCurrentItem != owner.owner.indexInParent) {
            return;
        }
        if (owner.tabIndex != owner.owner.getCurrentPosition()) {
            return;
        }
        int viewpagerCurrentItem = owner.viewPager.getCurrentItem();
        if (viewpagerCurrentItem != this.tabIndex) {
            return;
        }
        // Saves the params registered for this swatch, or null if the page was removed and not
        // bound again, along with the swatch's vip flag.
        CameraSettings.filterParams.putNestedEntry(owner.owner.dialog.store, 1, 2, 1, 1, valuesByPosition.get(position), item.isVip());
        TabConfig config = CameraSettings.tabConfig;
        // Both names are written so bindPage at either level can restore this choice later.
        config.setTab2(owner.owner.objectId, this.item.getName());
        config.setTab3(owner.owner.objectId, item.getName());
        owner.switchButton.setChecked(true);
        DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(owner.owner);
        ((Camera2Activity.Camera2ActivityCallback) owner.owner.dialog.host).refresh();
    }

    @Override
    public void onPageRemoved(int position, @NonNull Object itemData) {
        ColorList.ColorItem item = (ColorList.ColorItem) itemData;
        valuesByPosition.remove(position);
    }

    /**
     * Shows params on a swatch page and wires both bars to edit that same object in place; each
     * edit stores it and re-registers it in valuesByPosition.
     */
    public final void bindGradients(PageHolder holder, final WhiteBalanceParams params, final ColorList.ColorItem item, int position) {
        valuesByPosition.put(position, params);
        SeekBarGradient seekBarGradients[] = new SeekBarGradient[]{
                holder.getView(R.id.SeekBarGradient_xishu),
                holder.getView(R.id.SeekBarGradient_sewen)};
        TextView textViews[] = new TextView[]{
                holder.getView(R.id.tv_progress_xishu),
                holder.getView(R.id.tv_progress_sewen)};

        // gradient from gray to the item's color
        SeekBarGradient gradient = seekBarGradients[0];
        gradient.gradientColors = new int[]{-6974059, Color.rgb(item.getRed(), item.getGreen(), item.getBlue())};
        // The gradient fields are set directly, so requestLayout follows to have the bar laid out
        // again with them.
        gradient.gradientPositions = new float[]{0f, 1f};
        gradient.tileMode = Shader.TileMode.CLAMP;
        gradient.requestLayout();

        holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                // Reset keeps the swatch color but returns ratio and temperature to the defaults
                // of a new WhiteBalanceParams.
                WhiteBalanceParams paramsCopy = new WhiteBalanceParams();
                paramsCopy.setRed(item.getRed() * 1.0f / 255);
                paramsCopy.setGreen(item.getGreen() * 1.0f / 255);
                paramsCopy.setBlue(item.getBlue() * 1.0f / 255);
                //存储
                CameraSettings.filterParams.putNestedEntry(owner.owner.dialog.store, 1, 2, 1, 1, paramsCopy, item.isVip());
                owner.switchButton.setChecked(true);
                DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(owner.owner);
                //send
                ((Camera2Activity.Camera2ActivityCallback) owner.owner.dialog.host).refresh();

                // Rebinding hands the new object to every listener and to valuesByPosition;
                // otherwise the bars would keep editing the old one.
                bindGradients(holder, paramsCopy, item, position);
            }
        });
        // Index 0 is the ratio bar and index 1 the sewen bar driving temperature; a temperature of
        // 0.6 shows 60.
        for (int i = 0; i < seekBarGradients.length; i++) {
            int seekBarProgress2;
            switch (i) {
                case 0:
                    seekBarProgress2 = (int) (params.getRatio() * 100);
                    break;
                case 1:
                    seekBarProgress2 = (int) (params.getTemperature() * 100);
                    break;
                default:
                    seekBarProgress2 = 0;
                    break;
            }
            textViews[i].setText(String.valueOf(seekBarProgress2));
            seekBarGradients[i].setProgress(seekBarProgress2);

            final int finalI = i;
            seekBarGradients[i].setOnSeekBarChangeListener(new SeekBarGradient.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBarGradient seekBar, int progress) {
                    switch (finalI) {
                        case 0:
                            // A progress of 70 on bar 0 sets the ratio to 0.7.
                            params.setRatio(progress * 1.0f / 100);
                            break;
                        case 1:
                            params.setTemperature(progress * 1.0f / 100);
                            break;
                    }
                    textViews[finalI].setText(String.valueOf(progress));

                    // Every progress step stores at once with the swatch's vip flag, not only when
                    // the touch ends.
                    CameraSettings.filterParams.putNestedEntry(owner.owner.dialog.store, 1, 2, 1, 1, params, item.isVip());
                    valuesByPosition.put(position, params);
                    {
                        owner.switchButton.setChecked(true);
                        DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(owner.owner);
                        //通知
                        ((Camera2Activity.Camera2ActivityCallback) owner.owner.dialog.host).refresh();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBarGradient seekBar, int progress) {
                }

                @Override
                public void onStartTrackingTouch(SeekBarGradient seekBar, int progress) {

                }
            });
        }
    }

}
