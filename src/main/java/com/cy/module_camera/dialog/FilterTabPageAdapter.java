/*
 * Drives a tab pager of SampleItem pages inside the filter edit dialog. Page 0 is a custom page
 * whose ratio bar and four gradient bars (r, g, b, sewen) edit a WhiteBalanceParams. These edits
 * are written to CameraSettings.filterParams under key path 1,2,1,1 of the dialog's store. Every
 * other page hosts a nested tab strip and pager run by a FuseMenuPageAdapter, and loading is
 * handed to a SkinColorListLoader. Each save also checks the shared switchButton, runs
 * checkBeautySwitch on the owner and asks the host activity to refresh. valuesByPosition holds the
 * params object currently bound to each page, so a later selection saves exactly what the bars
 * last showed.
 */
package com.cy.module_camera.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.R;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.seekbarniubility.SeekBarGradient;
import com.cy.seekbarniubility.SeekBarSimple;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import com.cy.tablayoutniubility.BaseSimplePageAdapter;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabLayoutScroll;
import com.cy.tablayoutniubility.TabViewHolder;
import com.cy.tablayoutniubility.TabMediator;
import com.cy.tablayoutniubility.PageHolder;
import app.editor.SampleList;
import app.editor.WhiteBalanceParams;
import settings.CameraSettings;
import app.stats.ClickStatListener;
import ui.ViewTinter;

public class FilterTabPageAdapter extends SimplePageAdapter {
    /**
     * Parent page adapter; it supplies the dialog, objectId, indexInParent and the current tab
     * position used by the selection guards.
     */
    public final DialogFilterEdit.BeautyPageAdapter owner;

    /**
     * Params bound per page position. Put by bindSliders and the slider listeners, removed in onPageRemoved(),
     * read when page 0 is selected in onPageSelected().
     */
    public SparseArray<WhiteBalanceParams> valuesByPosition = new SparseArray<>();
    /**
     * Switch shared with the enclosing page; every save in this adapter and in its nested
     * FuseMenuPageAdapter sets it checked.
     */
    public final SimpleSwitchButton switchButton;
    /**
     * Holds the childViewPager argument; FuseMenuPageAdapter reads its current item to tell
     * whether its own page is the one showing.
     */
    public final ViewPager viewPager;
    /**
     * Index of this adapter's page among the owner's tabs; it is compared with
     * owner.getCurrentPosition() so only the visible tab saves on selection.
     */
    public final int tabIndex;

    public FilterTabPageAdapter(DialogFilterEdit.BeautyPageAdapter owner, ViewPager viewPager, BaseSimplePageAdapter parent,
                                int pageIndex, int tabIndex, SimpleSwitchButton switchButton, ViewPager childViewPager) {
        // The superclass gets the viewPager argument while the viewPager field keeps
        // childViewPager, so the two can be different pagers.
        super(viewPager, parent, pageIndex);
        this.owner = owner;
        this.tabIndex = tabIndex;
        this.switchButton = switchButton;
        this.viewPager = childViewPager;
    }

    @Override
    public int getPageLayoutId(int position, Object itemData) {
        SampleList.SampleItem item = (SampleList.SampleItem) itemData;
        // Position 0 always gets the custom slider layout; every other position gets the fuse
        // layout with a nested tab strip and pager.
        if (position == 0) {
            return R.layout.item_vp_fuse_menu_custom;
        }
        return R.layout.item_tab_meiyan_fuse;
    }


    @Override
    public void bindTab(TabViewHolder tabHolder, int position, Object itemData, boolean isSelected) {
        SampleList.SampleItem item = (SampleList.SampleItem) itemData;
        TextView tv = tabHolder.getView(R.id.tv);
        if (isSelected) {
            ViewTinter.tint(owner.dialog.getContext().getResources(), R.color.white_d9d9d9, tv, 1);
        } else {
            ViewTinter.tint(owner.dialog.getContext().getResources(), R.color.gray_959595, tv, 0);
        }
        // A name of the form "A-B" shows only B, and a name without a hyphen shows whole; for
        // "x-Warm-2" the split has three parts and "Warm" is shown.
        String[] split = item.getName().split("-");
        tv.setText(split.length > 1 ? split[1] : item.getName());
    }

    @Override
    public int getTabLayoutId(int position, Object o) {
        SampleList.SampleItem item = (SampleList.SampleItem) o;
        return R.layout.item_tab_filter_edit_2;
    }

    @Override
    public void bindPage(PageHolder pageHolder, int position, Object itemData) {
        SampleList.SampleItem item = (SampleList.SampleItem) itemData;
        if (position == 0) {
            final WhiteBalanceParams params = new WhiteBalanceParams();
            WhiteBalanceParams data;
            // tab2 holds the name of the page last saved for this objectId; stored params are
            // reused only when it matches this page, otherwise the defaults of a new
            // WhiteBalanceParams are bound.
            String tab2 = CameraSettings.tabConfig.getTab2(owner.objectId);
            if (item.getName().equals(tab2)) {
                //已有存储数据
                data = CameraSettings.filterParams.getGrandChild(owner.dialog.store, 1, 2, 1, 1, WhiteBalanceParams.class);
            } else {
                data = params;
            }
            // bindSliders both shows the data and registers it in valuesByPosition, which is what
            // onPageSelected later saves.
            bindSliders(pageHolder, position, data);
        } else {
            final SampleList.SampleItem currentItem = item;
            final ViewPager viewpager = pageHolder.getView(R.id.ViewPager);
            TabLayoutScroll tabLayout = pageHolder.getView(R.id.TabLayoutScroll);
            // The nested adapter gets this adapter as owner and parent, and position as both
            // pageIndex and tabIndex, so its guard checks that this adapter's childViewPager is
            // showing this very page.
            FuseMenuPageAdapter simplePageAdapter = new FuseMenuPageAdapter(
                    FilterTabPageAdapter.this, viewpager, FilterTabPageAdapter.this,
                    position, position, item);
            // TabMediator links the nested tab strip and pager to the nested adapter; the returned
            // TabAdapter is passed on to the loader.
            TabAdapter tabAdapter = new TabMediator<>(
                    tabLayout, viewpager)
                    .attach(simplePageAdapter);
            ShimmerLayoutSimple shimmer = pageHolder.getView(R.id.ShimmerLayoutSimple);
            TextView tv_shimmer = pageHolder.getView(R.id.tv_shimmer);
            // The loader is registered on the shimmer and receives the item, both adapters, the
            // pager and the shimmer's text view.
            shimmer.setLoadingListener(new SkinColorListLoader(this, tv_shimmer, shimmer, currentItem, simplePageAdapter, tabAdapter, viewpager));
        }

    }

    @Override
    public void onPageSelected(PageHolder pageHolder, int position, @NonNull Object itemData) {
        SampleList.SampleItem item = (SampleList.SampleItem) itemData;
        if (position == 0) {
            //点击自定义，取出存储值并输出
            int tabCurrentItem = owner.dialog.viewPager.getCurrentItem();
            // Return unless the dialog pager is on owner.indexInParent and this adapter's tabIndex equals
            // owner.getCurrentPosition(). A selection outside those pages saves nothing.
            if (tabCurrentItem != owner.indexInParent) {
                return;
            }
            if (tabIndex != owner.getCurrentPosition()) {
                return;
            }
            // Saves the params object bindSliders last registered for page 0; if the page was
            // removed and not bound again, get returns null and that null is what gets passed.
            CameraSettings.filterParams.putNestedEntry(owner.dialog.store, 1, 2, 1, 1, valuesByPosition.get(position), false);
            // Recording this page's name as tab2 is what lets bindPage restore the stored params
            // the next time it binds page 0.
            CameraSettings.tabConfig.setTab2(owner.objectId, item.getName());
            switchButton.setChecked(true);
            // The host refresh runs last, after the store, the switch and the beauty check have
            // been updated.
            DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(owner);
            ((Camera2Activity.Camera2ActivityCallback) owner.dialog.host).refresh();
        }
    }

    @Override
    public void onPageRemoved(int position, @NonNull Object itemData) {
        SampleList.SampleItem item = (SampleList.SampleItem) itemData;
        // Dropping the entry keeps a later selection of this position from saving params of a page
        // that no longer exists.
        valuesByPosition.remove(position);
    }

    /**
     * Shows params on page 0's views and wires each bar to edit that same object in place; every
     * edit stores it at once and puts it back into valuesByPosition.
     */
    public final void bindSliders(PageHolder holder, int position, final WhiteBalanceParams params) {
        valuesByPosition.put(position, params);
        final SeekBarSimple seekBar = holder.getView(R.id.SeekBarSimple_xishu);
        final TextView textView = holder.getView(R.id.tv_progress_xishu);
        SeekBarGradient seekBarGradients[] = new SeekBarGradient[]{
                holder.getView(R.id.SeekBarGradient_r),
                holder.getView(R.id.SeekBarGradient_g),
                holder.getView(R.id.SeekBarGradient_b),
                holder.getView(R.id.SeekBarGradient_sewen)};
        TextView textViews[] = new TextView[]{
                holder.getView(R.id.tv_progress_r),
                holder.getView(R.id.tv_progress_g),
                holder.getView(R.id.tv_progress_b),
                holder.getView(R.id.tv_progress_sewen)};
        // Reset stores the defaults of a new WhiteBalanceParams, updates the switch and the host,
        // then rebinds so the bars show the defaults.
        holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                WhiteBalanceParams paramsCopy = new WhiteBalanceParams();
                //存储
                CameraSettings.filterParams.putNestedEntry(owner.dialog.store, 1, 2, 1, 1, paramsCopy, false);
                switchButton.setChecked(true);
                DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(owner);
                //send
                ((Camera2Activity.Camera2ActivityCallback) owner.dialog.host).refresh();

                // Rebinding swaps the params object held by every listener and by
                // valuesByPosition; without it the bars would keep editing the old object.
                bindSliders(holder, position, paramsCopy);
            }
        });
        // A ratio of 0.45 shows as 45; the int cast truncates, so 0.457 also shows 45.
        int seekBarProgress = (int) (params.getRatio() * 100);
        seekBar.setProgress(seekBarProgress);
        textView.setText(String.valueOf(seekBarProgress));
        seekBar.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarSimple seekBarSimple, int progress) {
                // Progress 45 stores 0.45. Every move saves and notifies at once, while the start and stop
                // stay empty.
                params.setRatio(progress * 1.0f / 100);

                textView.setText(String.valueOf(progress));

                // The store write and the valuesByPosition update happen on every progress step,
                // not only when the touch ends.
                CameraSettings.filterParams.putNestedEntry(owner.dialog.store, 1, 2, 1, 1, params, false);
                valuesByPosition.put(position, params);
                {
                    switchButton.setChecked(true);
                    DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(owner);
                    //通知
                    ((Camera2Activity.Camera2ActivityCallback) owner.dialog.host).refresh();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBarSimple seekBarSimple, int progress) {
            }

            @Override
            public void onStartTrackingTouch(SeekBarSimple seekBarSimple, int progress) {

            }
        });

        // Index i maps to red, green, blue and temperature in that order, matching both view
        // arrays; each listener captures finalI so it edits only its own channel.
        for (int i = 0; i < seekBarGradients.length; i++) {
            int seekBarProgress2;
            switch (i) {
                case 0:
                    // Channels are shown as hundredths: a green of 0.3 shows 30.
                    seekBarProgress2 = (int) (params.getRed() * 100);
                    break;
                case 1:
                    seekBarProgress2 = (int) (params.getGreen() * 100);
                    break;
                case 2:
                    seekBarProgress2 = (int) (params.getBlue() * 100);
                    break;
                case 3:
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
                    // A progress of 80 on the third bar sets blue to 0.8.
                    switch (finalI) {
                        case 0:
                            params.setRed(progress * 1.0f / 100);
                            break;
                        case 1:
                            params.setGreen(progress * 1.0f / 100);
                            break;
                        case 2:
                            params.setBlue(progress * 1.0f / 100);
                            break;
                        case 3:
                            params.setTemperature(progress * 1.0f / 100);
                            break;
                    }
                    textViews[finalI].setText(String.valueOf(progress));

                    // Saves with the vip flag false and re-registers the same object, so a later
                    // selection of page 0 saves the edited values.
                    CameraSettings.filterParams.putNestedEntry(owner.dialog.store, 1, 2, 1, 1, params, false);
                    valuesByPosition.put(position, params);
                    {
                        switchButton.setChecked(true);
                        DialogFilterEdit.BeautyPageAdapter.checkBeautySwitch(owner);
                        //通知
                        ((Camera2Activity.Camera2ActivityCallback) owner.dialog.host).refresh();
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
