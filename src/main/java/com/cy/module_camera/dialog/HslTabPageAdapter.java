/*
 * Builds the tabs and pages of the HSL colour panel in the colour-adjust dialog. Each tab shows a
 * colour swatch and a name, and tab 0 shows a multi-colour gradient labelled "all". Each page has
 * four gradient seek bars for the sexiang, saturation, mingdu and contrast values of that tab's
 * colour entry. These values are read from, and written back to, the SsmcParams stored under the
 * menu item's id. Every bar change saves the params, turns the switch on, refreshes the dialog's
 * switch state and reapplies the camera filters.
 */
package com.cy.module_camera.dialog;

import android.graphics.Color;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cy.androidview.shapeview.TextViewShape;
import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.R;
import com.cy.module_camera.dialog.DialogFilterEdit.ColorAdjustPageAdapter;
import com.cy.seekbarniubility.SeekBarGradient;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import com.cy.tablayoutniubility.BaseSimplePageAdapter;
import com.cy.tablayoutniubility.PageHolder;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabViewHolder;

import app.editor.SsmcParams;
import app.stats.ClickStatListener;
import settings.CameraSettings;
import settings.CameraSettings.HslItem;
import settings.CameraSettings.MenuItem;
import shape.ShapeBackground;
import ui.ViewTinter;

public class HslTabPageAdapter extends SimplePageAdapter{
    public final ColorAdjustPageAdapter filterDialog;
    public final SimpleSwitchButton switchButton;
    /**
     * Reloaded from settings on each bindHslItem call and read by all pages' listeners, so it
     * always holds the copy from the latest bind.
     */
    public SsmcParams adjustData;
    public final MenuItem filterParams;

    public HslTabPageAdapter(ColorAdjustPageAdapter filterDialog, ViewPager parent, BaseSimplePageAdapter adapter, int thisTabIndex, MenuItem filterParams, SimpleSwitchButton switchButton) {
        super(parent, adapter, thisTabIndex);
        this.filterDialog = filterDialog;
        this.filterParams = filterParams;
        this.switchButton = switchButton;
    }

    @Override
    public int getPageLayoutId(int position, Object pos) {
        HslItem hslItem=(HslItem) pos;
        return R.layout.item_vp_tiaose_hsl_menu;
    }

    @Override
    public void bindTab(TabViewHolder holder, int position, Object pos, boolean isSelect) {
        HslItem hslItem=(HslItem) pos;
        TextView textView = (TextView) holder.getView(R.id.tv);
        // The selected tab gets a light tint and the others a grey tint.
        if (isSelect) {
            ViewTinter.tint(filterDialog.dialog.getContext().getResources(), R.color.white_d9d9d9, textView, 1);
        } else {
            ViewTinter.tint(filterDialog.dialog.getContext().getResources(), R.color.gray_959595, textView, 0);
        }
        TextViewShape textViewShape = (TextViewShape) holder.getView(R.id.tv_shape);
        // Position 0 is the all-colours tab. Every other tab takes its swatch colour and label
        // from its HslItem.
        if (position!=0) {
            ShapeBackground shapeBackground = textViewShape.getShapeBackground();
            shapeBackground.setColor(hslItem.color);
            shapeBackground.apply();
            textView.setText(filterDialog.dialog.getContext().getResources().getString(hslItem.nameRes));
        }else{
            ShapeBackground shapeBackground = textViewShape.getShapeBackground();
            // Twelve fixed colours, running from red through magenta, form the swatch for the all
            // tab.
            shapeBackground.gradientColors = new int[]{ Color.RED, 0xffff8000, Color.YELLOW, 0xff80ff00, Color.GREEN, 0xff00838f, Color.CYAN, Color.BLUE, 0xff9f5f9f, 0xff8f0783, 0xffea89ea, Color.MAGENTA};
            shapeBackground.apply();
            textView.setText(filterDialog.dialog.getContext().getResources().getString(R.string.all));
        }
    }

    @Override
    public int getTabLayoutId(int position, Object pos) {
        HslItem colorItem=(HslItem) pos;
        return R.layout.item_tab_menu_hsl ;
    }

    @Override
    public void bindPage(PageHolder pageHolder, int position, Object pos) {
        HslItem hslItem=(HslItem) pos;
        // Pages bind through bindHslItem so that the reset button can rebind the same page.
        bindHslItem(pageHolder,hslItem,position);
    }


    public final void bindHslItem(PageHolder holder, HslItem hslItem, int position) {
        // The index order is shared: index i of this array, of tvs and of the switch cases below
        // all refer to the same value.
        SeekBarGradient[] SeekBarGradients =new SeekBarGradient[]{
                (SeekBarGradient) holder.getView(R.id.SeekBarGradient_sexiang),
                (SeekBarGradient) holder.getView(R.id.SeekBarGradient_saturation),
                (SeekBarGradient) holder.getView(R.id.SeekBarGradient_mingdu),
                (SeekBarGradient) holder.getView(R.id.SeekBarGradient_secha),
        };
        TextView[] tvs =new TextView[]{
                (TextView) holder.getView(R.id.tv_progress_sexiang),
                (TextView) holder.getView(R.id.tv_progress_saturation),
                (TextView) holder.getView(R.id.tv_progress_mingdu),
                (TextView) holder.getView(R.id.tv_progress_secha),
        };

        // The stops are evenly spaced at i/11 for i = 0..11, for example 1/11 ≈ 0.0909, giving one
        // stop for each of twelve hue colours.
        SeekBarGradients[0].setGradient(hslItem.hueColors,new float[]{0f,0.09090909f,0.18181819f,0.27272728f,0.36363637f,0.45454547f,0.54545456f,0.6363636f,0.72727275f,0.8181818f,0.90909094f,1.0f}, Shader.TileMode.CLAMP);
        // Bars 1 to 3 get their gradient fields set directly, and each is followed by
        // requestLayout so the bar picks up the change.
        SeekBarGradients[1].gradientColors = new int[]{0xFF222222,hslItem.color };
        SeekBarGradients[1].gradientPositions = new float[]{0f,1f};
        SeekBarGradients[1].tileMode = Shader.TileMode.CLAMP;
        SeekBarGradients[1].requestLayout();
        SeekBarGradients[2].gradientColors = new int[]{hslItem.darkColor, 0xffeeeeee };
        SeekBarGradients[2].gradientPositions = new float[]{0f,1f};
        SeekBarGradients[2].tileMode = Shader.TileMode.CLAMP;
        SeekBarGradients[2].requestLayout();
        SeekBarGradients[3].gradientColors = new int[]{0xffeeeeee, hslItem.color };
        SeekBarGradients[3].gradientPositions = new float[]{0f,1f};
        SeekBarGradients[3].tileMode = Shader.TileMode.CLAMP;
        SeekBarGradients[3].requestLayout();

        // Reads with the same keys (2, 8, id, id) that putNestedEntry writes with below, so the
        // reads and writes reach the same stored entry.
        adjustData  = CameraSettings.filterParams.getGrandChild(filterDialog.dialog.store, 2, 8, filterParams.id, filterParams.id, SsmcParams.class);
        holder.setOnClickListener(R.id.iv_reset,new ClickStatListener(this) {
            @Override
            public void afterClick(View view) {
                // Reset replaces only this page's entry with a default SsmcItem and saves it. It
                // then rebinds the page so the bars, labels and listeners show the defaults, and
                // reapplies the filters.
                adjustData.mapSsmcBean.put(position,new SsmcParams.SsmcItem());
                CameraSettings.filterParams.putNestedEntry(filterDialog.dialog.store, 2, 8, filterParams.id, filterParams.id, adjustData, filterParams.vip);
                bindHslItem(holder,hslItem,position);
                Camera2Activity.applyFilters(((Camera2Activity.Camera2ActivityCallback) filterDialog.dialog.host).activity);
            }
        });
        for (int i = 0; i < 4; i++) {
            int progress=0;
            switch (i) {
                case 0:
                    // Stored values are fractions scaled to whole-number progress. For example,
                    // 0.5 shows as 50, and the int cast truncates, so 0.257 shows as 25.
                    progress = (int) (adjustData.mapSsmcBean.get(position).sexiang * 100f);
                    break;
                case 1:
                    progress = (int) (adjustData.mapSsmcBean.get(position).saturation * 100f);
                    break;
                case 2:
                    progress = (int) (adjustData.mapSsmcBean.get(position).mingdu * 100f);
                    break;
                case 3:
                    progress = (int) (adjustData.mapSsmcBean.get(position).contrast * 100f);
                    break;
            }
            tvs[i].setText(String.valueOf(progress));
            SeekBarGradients[i].setProgress(progress);

            // An effectively final copy of i for the listener to capture, since i itself changes
            // in the loop.
            int eq_i=i;
            SeekBarGradients[i].setOnSeekBarChangeListener(new SeekBarGradient.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBarGradient seekBar, int progress) {
                    // Uses the current adjustData field at change time, not a value captured when
                    // the page was bound.
                    SsmcParams.SsmcItem ssmcItem=adjustData.mapSsmcBean.get(position);
                    switch (eq_i){
                        // The inverse of the bind-time scale: progress 50 is stored as 0.5.
                        case 0: ssmcItem.sexiang=progress*1.0f/100;break;
                        case 1: ssmcItem.saturation=progress*1.0f/100;break;
                        case 2: ssmcItem.mingdu=progress*1.0f/100;break;
                        case 3: ssmcItem.contrast=progress*1.0f/100;break;
                    }
                    adjustData.mapSsmcBean.put(position,ssmcItem);

                    tvs[eq_i].setText(String.valueOf(progress));
                    // Each drag step saves the whole SsmcParams. The switch is then forced on and
                    // checkSwitch refreshes the dialog before the filters are reapplied.
                    CameraSettings.filterParams.putNestedEntry(filterDialog.dialog.store, 2, 8, filterParams.id, filterParams.id, adjustData, filterParams.vip);
                    switchButton.setChecked(true);
                    ColorAdjustPageAdapter.checkSwitch(filterDialog);
                    Camera2Activity.applyFilters(((Camera2Activity.Camera2ActivityCallback) filterDialog.dialog.host).activity);
                }

                @Override
                public void onStartTrackingTouch(SeekBarGradient seekBar, int progress) {

                }

                @Override
                public void onStopTrackingTouch(SeekBarGradient seekBar, int progress) {

                }

            });
        }
    }


}
