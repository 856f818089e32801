/*
 * Feeds the outer ViewPager of the filter edit dialog. Every page and tab object is cast to
 * CameraSettings.MenuItem, and its id picks both the page layout and the wiring done in bindPage.
 * For ids 0 to 7, bindPage reads saved state from CameraSettings, puts it on the page's switches,
 * text fields or radio group, and attaches listeners that receive this adapter. Six of those pages
 * also build an inner ViewPager, whose page adapter is an inner class of the owning
 * DialogFilterEdit, linked to its tab strip through TabMediator. Each of the eight pages registers
 * a reset callback in owner.resetCallbacks under its id, and onPageRemoved deletes that entry.
 */
package com.cy.module_camera.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.viewpager.widget.ViewPager;

import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.module_camera.R;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.rvadapterniubility.recyclerview.VerticalRecyclerView;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.cy.tablayoutniubility.TabLayoutScroll;
import com.cy.tablayoutniubility.TabViewHolder;

import app.editor.ParamTree;
import settings.CameraSettings;
import ui.ViewTinter;

import java.util.ArrayList;

public class FilterEditPageAdapter extends SimplePageAdapter {
    /**
     * Used for resource lookups in bindTab; the page wiring reads resources through
     * owner.getContext() instead.
     */
    public final Context context;
    /**
     * The owning dialog supplies the inner page adapter classes, the shared addedTextAdapter and
     * the resetCallbacks registry.
     */
    public final DialogFilterEdit owner;
    public final DialogFilterEdit.CameraHost host;
    public final WatermarkStickerView stickerView;

    /**
     * super(viewPager) hands the outer pager to SimplePageAdapter; the constructor only stores the
     * other arguments.
     */
    public FilterEditPageAdapter(DialogFilterEdit owner, ViewPager viewPager, DialogFilterEdit.CameraHost host, Context context, WatermarkStickerView stickerView) {
        super(viewPager);
        this.owner = owner;
        this.host = host;
        this.context = context;
        this.stickerView = stickerView;
    }

    /**
     * Maps the MenuItem id to its page layout. Ids 0 to 7 each have their own layout, and any
     * other id, say 9, falls out of the switch to the same layout as id 1.
     */
    @Override
    public int getPageLayoutId(int position, Object page) {
        // The cast assumes every page object is a CameraSettings.MenuItem; any other type throws
        // ClassCastException here.
        CameraSettings.MenuItem menuItem = (CameraSettings.MenuItem) page;
        switch (menuItem.id) {
            case 0: {
                return R.layout.item_menu_emo;
            }
            case 3: {
                return R.layout.item_menu_filter;
            }
            case 1: {
                return R.layout.item_menu_meiyan;
            }
            case 4: {
                return R.layout.item_menu_texiao;
            }
            case 2: {
                return R.layout.item_menu_tiaose;
            }
            case 5: {
                return R.layout.item_menu_photo_frame;
            }
            case 6: {
                return R.layout.item_menu_wenzi;
            }
            case 7: {
                return R.layout.item_menu_shuiyin;
            }
        }
        return R.layout.item_menu_meiyan;
    }

    /**
     * Runs on every tab bind. The title is tinted with R.color.white_d9d9d9 and last argument 1
     * when selected, or R.color.gray_959595 and 0 otherwise, and its text is then set from the
     * item's titleRes.
     */
    @Override
    public void bindTab(com.cy.tablayoutniubility.TabViewHolder holder, int position, Object tab, boolean select) {
        CameraSettings.MenuItem menuItem = (CameraSettings.MenuItem) tab;
        TextView tv_title = holder.getView(R.id.tv);
        if (select) {
            ViewTinter.tint(context.getResources(), R.color.white_d9d9d9, tv_title, 1);
        } else {
            ViewTinter.tint(context.getResources(), R.color.gray_959595, tv_title, 0);
        }
        tv_title.setText(context.getResources().getString(menuItem.titleRes));
    }

    /**
     * Every tab uses one shared layout, whatever its position or item.
     */
    @Override
    public int getTabLayoutId(int position, Object tab) {
        CameraSettings.MenuItem menuItem = (CameraSettings.MenuItem) tab;
        return R.layout.item_tab_filter_edit;
    }

    /**
     * Branches on the MenuItem id. An id outside 0 to 7 matches no case, so that page gets the
     * fallback layout but no listeners and no reset callback.
     */
    @Override
    public void bindPage(com.cy.tablayoutniubility.PageHolder holder, int position, Object page) {
        CameraSettings.MenuItem item = (CameraSettings.MenuItem) page;
        switch (item.id) {
            case 7: {
                // On the id 7 page, each control is filled from CameraSettings.appTextConfig
                // before its listener is attached, so restoring saved values does not reach the
                // listeners; only later user changes do.
                holder.setOnClickListener(R.id.tv_ziti_yangshi, new ShowWatermarkDialogListener(this, this));

                // 品牌
                SimpleSwitchButton ss_brand = holder.getView(R.id.SimpleSwitchButton_brand);
                EditText et_brand = holder.getView(R.id.et_brand);
                // setText runs before addTextChangedListener, so the saved text_product is not
                // reported to FilterTextWatcher.
                et_brand.setText(CameraSettings.appTextConfig.text_product);
                // The watcher also receives ss_brand, which only gets its checked state and
                // listener further down.
                et_brand.addTextChangedListener(new FilterTextWatcher(this, et_brand, ss_brand));

                // 文字
                SimpleSwitchButton ss_text = holder.getView(R.id.SimpleSwitchButton_text);
                EditText et_text = holder.getView(R.id.et_text);
                // This uses the same order as the brand field: saved text first, then
                // TextContentWatcher.
                et_text.setText(CameraSettings.appTextConfig.text_text);
                et_text.addTextChangedListener(new TextContentWatcher(this, et_text, ss_text));

                // app名称
                SimpleSwitchButton ss_appname = holder.getView(R.id.SimpleSwitchButton_appname);
                // The app-name switch gets its saved state before its listener, and the brand,
                // text and time switches below keep that same order.
                ss_appname.setChecked(CameraSettings.appTextConfig.show_appName);
                ss_appname.setOnCheckedChangeListener(new AppNameSwitchListener(this, ss_appname));
                ss_brand.setChecked(CameraSettings.appTextConfig.show_product);
                // The brand and text switch listeners receive the matching EditText rather than
                // the switch itself.
                ss_brand.setOnCheckedChangeListener(new ShowProductSwitchListener(this, et_brand));
                ss_text.setChecked(CameraSettings.appTextConfig.show_text);
                ss_text.setOnCheckedChangeListener(new ShowTextSwitchListener(this, et_text));
                // 时间
                SimpleSwitchButton ss_time = holder.getView(R.id.SimpleSwitchButton_time);
                ss_time.setChecked(CameraSettings.appTextConfig.show_time);
                ss_time.setOnCheckedChangeListener(new ShowTimeSwitchListener(this));

                // 重置
                holder.setOnClickListener(R.id.iv_reset, new ResetFilterClickListener(this, this, ss_appname, et_brand, ss_brand, ss_text, ss_time));

                // 开关
                SimpleSwitchButton ss = holder.getView(R.id.SimpleSwitchButton);
                // This is the master switch for the id 7 page, restored from appTextConfig.open.
                // The reset listener registered just above holds the app-name, brand, text and
                // time controls.
                ss.setChecked(CameraSettings.appTextConfig.open);
                ss.setOnCheckedChangeListener(new FilterSwitchListener4(this, item));
                // This is registered under id 7, so the owner can reach this page's master switch
                // through resetCallbacks while the page is bound.
                owner.resetCallbacks.put(item.id, new ResetFilterSwitchCallback(this, item.id, ss));
            }
            break;
            case 6: {
                SimpleSwitchButton ss = holder.getView(R.id.SimpleSwitchButton);
                // On this page the listener is attached before setChecked, so restoring
                // timeSettings.open can reach FilterSwitchListener.
                ss.setOnCheckedChangeListener(new FilterSwitchListener(this, item));
                ss.setChecked(CameraSettings.textConfig.open);
                owner.resetCallbacks.put(item.id, new SwitchCheckItem(this, item.id, ss));
                RadioGroup radioGroup = holder.getView(R.id.RadioGroup);
                // The listener is set before check(), so the restored choice can reach
                // ShowTimeCheckListener: rb_rb_time when textConfig.showTime is true, otherwise
                // rb_tongshi.
                radioGroup.setOnCheckedChangeListener(new ShowTimeCheckListener(this));
                radioGroup.check(CameraSettings.textConfig.showTime ? R.id.rb_rb_time : R.id.rb_tongshi);
                VerticalRecyclerView recycler = holder.getView(R.id.VerticalRecyclerView);
                (recycler.itemTouchHelper = new ItemTouchHelper(new WatermarkDragCallback(this, owner.addedTextAdapter))).attachToRecyclerView(recycler);
                // This is the same adapter object the WatermarkDragCallback above was built with,
                // so drags act on the list the RecyclerView shows; the helper is also kept in
                // recycler.itemTouchHelper.
                recycler.setAdapter(owner.addedTextAdapter);
                holder.setOnClickListener(R.id.iv_add_text, new ShowTextInputDialogListener(this, this));
            }
            break;
            case 5: {
                SimpleSwitchButton ss = holder.getView(R.id.SimpleSwitchButton);
                // Pages 5, 2, 1, 0, 3 and 4 each read filterParams.getEntry with their own id. A
                // missing entry leaves the switch off instead of throwing, and the switch is
                // restored before its listener is attached, unlike on the id 6 page.
                ParamTree.ParamEntry entry = CameraSettings.filterParams.getEntry(5);
                ss.setChecked(entry != null && entry.isOpen());
                ss.setOnCheckedChangeListener(new FilterSwitchListener(this, item));
                owner.resetCallbacks.put(item.id, new ResetSwitchCallback(this, item.id, ss));
                ViewPager viewPager = holder.getView(R.id.ViewPager);
                TabLayoutScroll tabLayout = holder.getView(R.id.TabLayoutScroll);
                // owner.new is required because PhotoFramePageAdapter is an inner class of
                // DialogFilterEdit. It receives the menu title, the switch, the inner pager, this
                // adapter and the outer page position.
                DialogFilterEdit.PhotoFramePageAdapter tab = owner.new PhotoFramePageAdapter(owner.getContext().getResources().getString(item.titleRes), ss, viewPager, this, position);
                // TabMediator ties the tab strip to the inner pager, and attach returns the
                // TabAdapter whose list is filled alongside the page adapter's list in the id 2
                // and id 1 branches.
                TabAdapter tabAdapter = new com.cy.tablayoutniubility.TabMediator<>(tabLayout, viewPager).attach(tab);
                ShimmerLayoutSimple shimmerLayoutSimple = holder.getView(R.id.ShimmerLayoutSimple);
                TextView tv_shimmer = holder.getView(R.id.tv_shimmer);
                // Neither list is filled here. PFrameTabLoader, set as the shimmer layout's
                // loading listener, receives both adapters, the pager, the item and the status
                // text.
                shimmerLayoutSimple.setLoadingListener(new PFrameTabLoader(this, tv_shimmer, shimmerLayoutSimple, item, tab, tabAdapter, viewPager));
            }
            break;
            case 2: {
                SimpleSwitchButton ss = holder.getView(R.id.SimpleSwitchButton);
                ParamTree.ParamEntry entry = CameraSettings.filterParams.getEntry(2);
                ss.setChecked(entry != null && entry.isOpen());
                ss.setOnCheckedChangeListener(new FilterSwitchListenerAlt(this, item));
                owner.resetCallbacks.put(item.id, new ResetSwitchCallbackAlt(this, item.id, ss));
                ViewPager viewPager = holder.getView(R.id.ViewPager);
                TabLayoutScroll tabLayout = holder.getView(R.id.TabLayoutScroll);
                // ColorAdjustPageAdapter takes no title, unlike every other inner page adapter
                // used here.
                DialogFilterEdit.ColorAdjustPageAdapter tab = owner.new ColorAdjustPageAdapter(ss, viewPager, this, position);
                TabAdapter tabAdapter = new com.cy.tablayoutniubility.TabMediator<>(tabLayout, viewPager).attach(tab);
                // 添加数据
                ArrayList<CameraSettings.MenuItem> list = new ArrayList<>();
                // There are seven fixed sub-tabs in display order, with ids 0, 1, 6, 5, 2, 11, 3.
                // A tab's position is therefore not its id; for example, position 2 holds id 6.
                // The last four are built with true as the third argument.
                list.add(new CameraSettings.MenuItem(0, R.string.guangxiao, false));
                list.add(new CameraSettings.MenuItem(1, R.string.secai, false));
                list.add(new CameraSettings.MenuItem(6, R.string.zhigan, false));
                list.add(new CameraSettings.MenuItem(5, R.string.white_balance, true));
                list.add(new CameraSettings.MenuItem(2, R.string.RGB, true));
                list.add(new CameraSettings.MenuItem(11, R.string.color_balance, true));
                list.add(new CameraSettings.MenuItem(3, R.string.HSL, true));

                // Both lists are cleared before adding, so rebinding this page replaces the items
                // instead of appending them. Afterwards tab i and page i describe the same
                // MenuItem.
                tab.list.clear();
                tab.list.addAll(list);
                tab.notifyDataSetChanged();
                tabAdapter.list.clear();
                tabAdapter.list.addAll(list);
                tabAdapter.notifyDataSetChanged();

                // The reset button's listener receives the pager, both adapters and the same list
                // instance they were filled from.
                holder.setOnClickListener(R.id.iv_reset, new ApplyFilterClickListener(this, this, viewPager, tab, list, tabAdapter));
            }
            break;
            case 1: {
                ViewPager viewPager = holder.getView(R.id.ViewPager);
                TabLayoutNoScroll tabLayout = holder.getView(R.id.TabLayoutNoScroll);

                // 美颜开关
                SimpleSwitchButton ss = holder.getView(R.id.SimpleSwitchButton);
                ParamTree.ParamEntry entry = CameraSettings.filterParams.getEntry(1);
                ss.setChecked(entry != null && entry.isOpen());
                ss.setOnCheckedChangeListener(new FilterSwitchListener3(this, item));
                owner.resetCallbacks.put(item.id, new SwitchCheckedCallback(this, item.id, ss));

                // BeautyPageAdapter takes the title last, after the outer position, while the
                // photo-frame, emoticon, filter and effect adapters take it first.
                DialogFilterEdit.BeautyPageAdapter tab = owner.new BeautyPageAdapter(ss, viewPager, this, position, owner.getContext().getResources().getString(item.titleRes));
                com.cy.tablayoutniubility.TabAdapter tabAdapter = new com.cy.tablayoutniubility.TabMediator<>(tabLayout, viewPager).attach(tab);

                ArrayList<CameraSettings.MenuItem> list = new ArrayList<>();
                // There are two sub-tabs, ids 0 and 1, in the same order as their positions.
                list.add(new CameraSettings.MenuItem(0, R.string.pic_edit_mopi, false));
                list.add(new CameraSettings.MenuItem(1, R.string.pic_edit_fuse, false));

                // restore the tab last selected under this menu title
                String lastTab = CameraSettings.tabConfig.getTab1(owner.getContext().getResources().getString(item.titleRes));
                // p is the sub-tab position to reopen, and it stays 0 when nothing was saved or no
                // title matches. Titles are compared as resolved strings; for example, a saved
                // value equal to the pic_edit_fuse string gives p = 1.
                int p = 0;
                if (!TextUtils.isEmpty(lastTab)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (lastTab.equals(owner.getContext().getResources().getString(list.get(i).titleRes))) {
                            p = i;
                            break;
                        }
                    }
                }

                // Both adapters get the same two items in the same order, so the restored index
                // means the same sub-tab in the strip and in the pager.
                tab.list.addAll(list);
                tab.notifyDataSetChanged();
                tabAdapter.list.addAll(list);
                tabAdapter.notifyDataSetChanged();

                // This must follow the adapter fill, because with no pages there is no index 1 to
                // move to. Passing false jumps without a scroll animation, and p = 0 makes no call
                // at all.
                if (p > 0) {
                    viewPager.setCurrentItem(p, false);
                }

                // The reset listener holds the beauty switch, the pager, both adapters and the
                // two-item list.
                holder.setOnClickListener(R.id.iv_reset, new FilterResetClickListener(this, this, ss, viewPager, tab, list, tabAdapter));
            }
            break;
            case 0: {
                // This uses the same switch, mediator and shimmer-loader wiring as the id 5 page,
                // here with EmoticonPageAdapter and EmoTabLoader, which again receives the still
                // empty adapters.
                SimpleSwitchButton ss = holder.getView(R.id.SimpleSwitchButton);
                ParamTree.ParamEntry entry = CameraSettings.filterParams.getEntry(0);
                ss.setChecked(entry != null && entry.isOpen());
                ss.setOnCheckedChangeListener(new FilterSwitchListenerAlt2(this, item));
                owner.resetCallbacks.put(item.id, new SwitchCheckerAlt(this, item.id, ss));
                ViewPager viewPager = holder.getView(R.id.ViewPager);
                TabLayoutScroll tabLayout = holder.getView(R.id.TabLayoutScroll);
                DialogFilterEdit.EmoticonPageAdapter tab = owner.new EmoticonPageAdapter(owner.getContext().getResources().getString(item.titleRes), ss, viewPager, this, position);
                TabAdapter tabAdapter = new com.cy.tablayoutniubility.TabMediator<>(tabLayout, viewPager).attach(tab);
                ShimmerLayoutSimple shimmerLayoutSimple = holder.getView(R.id.ShimmerLayoutSimple);
                TextView tv_shimmer = holder.getView(R.id.tv_shimmer);
                shimmerLayoutSimple.setLoadingListener(new EmoTabLoader(this, tv_shimmer, shimmerLayoutSimple, item, tab, tabAdapter, viewPager));
            }
            break;
            case 3: {
                // The filter page repeats the id 5 and id 0 wiring, with FilterPageAdapter and
                // FilterTabLoadCallback, and registers ToggleSwitchListener as its reset callback.
                SimpleSwitchButton ss = holder.getView(R.id.SimpleSwitchButton);
                ParamTree.ParamEntry entry = CameraSettings.filterParams.getEntry(3);
                ss.setChecked(entry != null && entry.isOpen());
                ss.setOnCheckedChangeListener(new FilterSwitchListener(this, item));
                owner.resetCallbacks.put(item.id, new ToggleSwitchListener(this, item.id, ss));
                ViewPager viewPager = holder.getView(R.id.ViewPager);
                TabLayoutScroll tabLayout = holder.getView(R.id.TabLayoutScroll);
                DialogFilterEdit.FilterPageAdapter tab = owner.new FilterPageAdapter(owner.getContext().getResources().getString(item.titleRes), ss, viewPager, this, position);
                TabAdapter tabAdapter = new com.cy.tablayoutniubility.TabMediator<>(tabLayout, viewPager).attach(tab);
                ShimmerLayoutSimple shimmerLayoutSimple = holder.getView(R.id.ShimmerLayoutSimple);
                TextView tv_shimmer = holder.getView(R.id.tv_shimmer);
                shimmerLayoutSimple.setLoadingListener(new FilterTabLoadCallback(this, tv_shimmer, shimmerLayoutSimple, item, tab, tabAdapter, viewPager));
            }
            break;
            case 4: {
                // The id 4 page repeats the same wiring, with EffectPageAdapter and
                // TexiaoTabLoader, and registers SwitchChecker as its reset callback.
                SimpleSwitchButton ss = holder.getView(R.id.SimpleSwitchButton);
                ParamTree.ParamEntry entry = CameraSettings.filterParams.getEntry(4);
                ss.setChecked(entry != null && entry.isOpen());
                ss.setOnCheckedChangeListener(new FilterSwitchListener2(this, item));
                owner.resetCallbacks.put(item.id, new SwitchChecker(this, item.id, ss));
                ViewPager viewPager = holder.getView(R.id.ViewPager);
                TabLayoutScroll tabLayout = holder.getView(R.id.TabLayoutScroll);
                DialogFilterEdit.EffectPageAdapter tab = owner.new EffectPageAdapter(owner.getContext().getResources().getString(item.titleRes), ss, viewPager, this, position);
                TabAdapter tabAdapter = new com.cy.tablayoutniubility.TabMediator<>(tabLayout, viewPager).attach(tab);
                ShimmerLayoutSimple shimmerLayoutSimple = holder.getView(R.id.ShimmerLayoutSimple);
                TextView tv_shimmer = holder.getView(R.id.tv_shimmer);
                shimmerLayoutSimple.setLoadingListener(new TexiaoTabLoader(this, tv_shimmer, shimmerLayoutSimple, item, tab, tabAdapter, viewPager));
            }
            break;
        }
    }

    /**
     * Drops the reset callback registered under the removed page's id, so resetCallbacks no longer
     * references that page's switch. A later bindPage for the same id registers a fresh one.
     */
    @Override
    public void onPageRemoved(int position, @NonNull Object item) {
        CameraSettings.MenuItem menuItem = (CameraSettings.MenuItem) item;
        owner.resetCallbacks.remove(menuItem.id);
    }
}
