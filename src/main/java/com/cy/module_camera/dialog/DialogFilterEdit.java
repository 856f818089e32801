/*
 * Builds a bottom-anchored, undimmed editing panel that sits over the camera screen, with eight
 * top-level tabs taken from CameraSettings menu ids and nested pages for beauty, color adjustment
 * and server-loaded material lists. The constructor first restores the saved text and watermark
 * styles from preferences into the static CameraSettings fields and paints them onto the watermark
 * sticker view, then wires the tab strip, the pages, the master switch and the reset button.
 * Almost every control writes into the shared static CameraSettings.filterParams tree under
 * numeric ids and then asks the host Camera2Activity to re-render, either through applyFilters or
 * through a per-effect apply or clear call. The master switch and applyFilterToggle keep the
 * camera view's render flags in step with which entries are open, and the list adapters send paged
 * list requests through HttpRequest.
 */
package com.cy.module_camera.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BlurMaskFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cy.androidview.sticker.StickerView;
import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.dialog.BaseDialog;
import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.Camera2Activity.Camera2ActivityCallback;
import com.cy.module_camera.R;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.router.sdk.okhttpniubility.HttpRequest;
import com.cy.router.utils.ColorUtils;
import com.cy.router.utils.PrefsManager;
import com.cy.router.utils.ScreenUtils;
import com.cy.rvadapterniubility.adapter.AnimAdapter;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.seekbarniubility.SeekBarGradient;
import com.cy.seekbarniubility.SeekBarSimple;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import com.cy.tablayoutniubility.BaseSimplePageAdapter;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.SimplePageAdapterNoScroll;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.cy.tablayoutniubility.TabLayoutScroll;
import com.cy.tablayoutniubility.TabViewHolder;
import com.cy.tablayoutniubility.TabMediator;
import com.cy.tablayoutniubility.PageHolder;

import app.editor.AppTextConfig;
import app.editor.BasicAdjustParams;
import app.editor.ChannelConfig;
import app.editor.SampleListResult;
import app.editor.TextListResult;
import app.editor.MaterialListResult;
import app.editor.StickerList;
import app.editor.NameListResult;
import app.editor.NamedItemList;
import app.editor.ParamTree;
import app.editor.RgbParams;
import app.editor.SampleList;
import app.editor.SaturationParams;
import app.editor.SharpnessConfig;
import app.editor.TemplateList;
import app.editor.TextConfig;
import app.editor.VipNameListResult;
import app.editor.WhiteBalanceConfig;
import app.stats.ClickStatListener;
import json.ConfigStore;
import api.AdTracker;
import settings.CameraSettings;
import sticker.StickerItem;
import ui.ViewTinter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DialogFilterEdit extends BaseDialog {

    /**
     * Top-level pager; page i shows tabItems.get(i), because the same list feeds both the pages
     * and the tabs.
     */
    public final ViewPager viewPager;
    /**
     * The eight top-level menu items in display order. A page's position is not its menu id, so
     * code that needs the id must read MenuItem.id.
     */
    public final List<CameraSettings.MenuItem> tabItems;
    /**
     * Each use casts this to Camera2ActivityCallback. A host of any other type fails with
     * ClassCastException on show, on dismiss, on master switch changes and on slider edits.
     */
    public CameraHost host;
    /**
     * Panel height in pixels, fixed at 330dp by the constructor and used as the window height.
     */
    public final int dialogHeight;
    /**
     * Toggle listeners keyed by filter id. The master switch notifies the listener stored under
     * each id it opens or closes, and skips ids that have no listener. The same array is handed to
     * DialogResetFilter.
     */
    public SparseArray<DialogResetFilter.FilterToggleListener> resetCallbacks;
    public SimplePageAdapter<CameraSettings.MenuItem> pageAdapter;
    public TabLayoutScroll tabLayout;
    public SimpleSwitchButton switchButton;
    /**
     * Labels of the added text stickers. Position i in this list matches position i in
     * stickerView.stickerList, and both edit callbacks change the two lists at the same index so
     * they stay aligned.
     */
    public AnimAdapter<String> addedTextAdapter;
    public DialogText textDialog;
    public WatermarkStickerView stickerView;
    /**
     * Snapshot of the filter params, taken when the master switch goes off and used to reopen the
     * same entries when it goes back on. It is null until the first switch-off.
     */
    public ParamTree filterState;
    /**
     * JSON helper. It reads the saved styles and makes independent copies of params and configs by
     * serializing them and parsing them back.
     */
    public ConfigStore store;
    /**
     * Copy of the watermark text config, taken when case 7 of applyFilterToggle turns the
     * watermark off, so that its show flags can be restored on the next turn-on.
     */
    public AppTextConfig savedTextConfig;

    /**
     * Saved styles are loaded and applied to the sticker view before the layout is set. The
     * findViewById calls come only after setLayout2 has been given R.layout.dialog_filter_edit.
     */
    public DialogFilterEdit(Context context, WatermarkStickerView stickerView, CameraHost host) {
        super(context, 0);
        this.store = new ConfigStore();
        this.stickerView = stickerView;
        this.resetCallbacks = new SparseArray<>();
        this.host = host;
        // On show, the host activity's top and bottom menus are hidden and its menu state is
        // refreshed.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                Camera2ActivityCallback camera2ActivityCallback = (Camera2ActivityCallback) host;
                camera2ActivityCallback.activity.hideTopMenu();
                camera2ActivityCallback.activity.hideBottomMenu();
                Camera2Activity.refreshMenuState(camera2ActivityCallback.activity);

            }
        });

        // The getInstance call comes before each read of the static PrefsManager.prefs field; its
        // return value is not used.
        PrefsManager.getInstance(context);
        // If the saved text style is missing or empty, CameraSettings.textConfig keeps whatever it
        // already holds.
        String temp = PrefsManager.prefs.getString(CameraSettings.KEY_TEXT_STYLE, "");
        if (!TextUtils.isEmpty(temp))
            CameraSettings.textConfig = store.fromJson(temp, TextConfig.class);

        PrefsManager.getInstance(context);
        // If no watermark style is saved, the existing appTextConfig is seeded with the sticker
        // view's default product text and margins, so the values copied back to the view further
        // down match the view's own defaults.
        String tempApp = PrefsManager.prefs.getString(CameraSettings.KEY_APP_TEXT_STYLE, "");
        if (!TextUtils.isEmpty(tempApp))
            CameraSettings.appTextConfig = store.fromJson(tempApp, AppTextConfig.class);
        else {
            CameraSettings.appTextConfig.text_product = stickerView.getText_product_default();
            CameraSettings.appTextConfig.placeBean.margin_x = stickerView.getMargin_x();
            CameraSettings.appTextConfig.placeBean.margin_y = stickerView.getMargin_y();
        }

        // Each part of the watermark text is shown only when its show flag is set; a hidden part
        // becomes the empty string, not null.
        stickerView.appNameText = CameraSettings.appTextConfig.show_appName ? stickerView.getText_appName_default() : "";
        stickerView.productText = CameraSettings.appTextConfig.show_product ? CameraSettings.appTextConfig.text_product : "";
        stickerView.textContent = CameraSettings.appTextConfig.show_text ? CameraSettings.appTextConfig.text_text : "";
        stickerView.showTime = CameraSettings.appTextConfig.show_time;
        stickerView.refresh();

        stickerView.setTypeface(CameraSettings.appTextConfig.pathFont,
                CameraSettings.appTextConfig.placeBean.typeface_style);

        AppTextConfig.AppTextColor wenbenBean = CameraSettings.appTextConfig.wenbenBean;
        // The text color is built from the saved red, green and blue parts. The shadow below uses
        // the saved radius, the saved offsets and an ARGB color.
        stickerView.paint.setColor(ColorUtils.rgb(
                wenbenBean.r_text,
                wenbenBean.g_text,
                wenbenBean.b_text));
        AppTextConfig.AppShadowStyle shadowBean = CameraSettings.appTextConfig.shadowBean;
        stickerView.paint.setShadowLayer(shadowBean.radius,
                shadowBean.dx, shadowBean.dy,
                ColorUtils.argb(shadowBean.a_shadow,
                        shadowBean.r_shadow, shadowBean.g_shadow, shadowBean.b_shadow));

        // BlurMaskFilter needs a radius above zero, so a stored radius_light of 0 is raised to
        // 1e-7, which gives the SOLID glow no visible spread.
        stickerView.paint.setMaskFilter(new BlurMaskFilter(
                Math.max(1e-7f, CameraSettings.appTextConfig.shadowBean.radius_light),
                BlurMaskFilter.Blur.SOLID));

        // Scale and margins come from placeBean. When no style was saved, the margins are the
        // view's own values, copied in above.
        stickerView.setScale(CameraSettings.appTextConfig.placeBean.scale);
        stickerView.marginX = CameraSettings.appTextConfig.placeBean.margin_x;
        stickerView.marginY = CameraSettings.appTextConfig.placeBean.margin_y;

        stickerView.invalidate();
        // Dismissing only refreshes the host's menu state; the top and bottom menus hidden on show
        // are not shown again here.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                Camera2ActivityCallback camera2ActivityCallback = (Camera2ActivityCallback) host;
                Camera2Activity.refreshMenuState(camera2ActivityCallback.activity);
            }
        });

        // 330dp in pixels; at a screen density of 3 this is 990px.
        dialogHeight = ScreenUtils.dpToPx(context, 330.0F);
        setLayout2(R.layout.dialog_filter_edit);
        // A dim amount of 0 leaves the content behind the panel undimmed.
        setDimAmount(0.0F);
        setGravity2(Gravity.BOTTOM);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        // Full width and the fixed panel height. The LayoutParams object only carries these two
        // numbers to Window.setLayout.
        getWindow().setLayout(layoutParams.width, layoutParams.height);
        setAnimationStyle(5);

        Window window = getWindow();
        // Lets the window lay out under the status and navigation bar areas while keeping a stable
        // layout.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The display cutout mode exists only from Android P (API 28) on. Older versions skip it,
        // and on newer ones the window may extend into a cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(p);
        }
        View decorView = window.getDecorView();
        // The new flags are OR-ed into the current ones so the layout flags set above are kept.
        // IMMERSIVE_STICKY together with FULLSCREEN hides the status bar and lets it come back
        // only for a short time after a swipe.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // The text edit dialog; its listener below keeps addedTextAdapter and the sticker view in
        // step.
        textDialog = new DialogText(context);

        // Adapter that shows one label per added text sticker. Clicking an item does nothing.
        addedTextAdapter = new AnimAdapter<String>() {
            @Override
            public int getItemLayoutID(int viewType, String o) {

                return R.layout.item_dialog_text_added;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder holder, int position, String item) {
                ((BaseViewHolder) holder).setText(R.id.tv, item);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, String o) {

            }
        };

        textDialog.listener = new DialogText.EditListener() {
            @Override
            public void onEdit(int position, @Nullable StickerItem stickerItem, int adjustMode) {
                // Out-of-range positions are ignored. A null stickerItem deletes the entry at that
                // position from both lists. Otherwise the label is replaced, and adjustMode 0 to 3
                // nudges the sticker left, right, up or down, clamped to the view's bounds. For
                // example, with width 1000, x 30 and mode 0, x becomes max(0, 30 - 50) = 0.
                if (position >= 0 && position < addedTextAdapter.getItemCount()) {
                    if (stickerItem == null) {
                        addedTextAdapter.list.remove(position);
                        addedTextAdapter.notifyItemRemoved(position);
                        stickerView.removeSticker(position);
                    } else {
                        addedTextAdapter.list.set(position, stickerItem.text);
                        addedTextAdapter.notifyItemChanged(position);
                        // Step size: 0.05 of the view width for x moves and 0.05 of the view
                        // height for y moves. An adjustMode outside 0 to 3 changes neither
                        // coordinate.
                        float v = 0.05f;
                        switch (adjustMode) {
                            case 0:
                                stickerItem.x = Math.max(0, stickerItem.x - stickerView.getWidth() * v);
                                break;
                            case 1:
                                stickerItem.x = Math.min(stickerView.getWidth(), stickerItem.x + stickerView.getWidth() * v);
                                break;
                            case 2:
                                stickerItem.y = Math.max(0, stickerItem.y - stickerView.getHeight() * v);
                                break;
                            case 3:
                                stickerItem.y = Math.min(stickerView.getHeight(), stickerItem.y + stickerView.getHeight() * v);
                                break;
                        }
                        // The edited item replaces the one at the same index, so the drawn sticker
                        // keeps its place in stickerList.
                        stickerView.stickerList.set(position, stickerItem);
                        stickerView.invalidate();
                    }

                }
            }

            @Override
            public void onAdd(int position, @Nullable StickerItem stickerItem, TextConfig textConfig) {
                // A position inside the current list updates or deletes an existing sticker. Any
                // other position, such as -1, appends a new sticker, but only when stickerItem is
                // non-null.
                if (position >= 0 && position < addedTextAdapter.getItemCount()) {
                    if (stickerItem == null) {
                        addedTextAdapter.list.remove(position);
                        addedTextAdapter.notifyItemRemoved(position);
                        stickerView.removeSticker(position);
                    } else {
                        addedTextAdapter.list.set(position, stickerItem.text);
                        addedTextAdapter.notifyItemChanged(position);

                        // Caps the sticker's center at half its scaled height above the bottom
                        // edge. With view height 1200, base height 80 and scale 1.5, y is capped
                        // at 1200 - 60 = 1140; a higher sticker keeps its y.
                        stickerItem.y =
                                Math.min(stickerView.getHeight() - stickerItem.getBaseHeight() * stickerItem.scale * 0.5f,
                                        stickerItem.y);

                        stickerView.stickerList.set(position, stickerItem);
                        stickerView.invalidate();
                    }

                } else {
                    if (stickerItem != null) {
                        // The label is appended before the sticker, so both land at the last index
                        // of their lists.
                        addedTextAdapter.add(stickerItem.text);
                        // A new sticker starts centered horizontally and resting on the bottom
                        // edge, using the same half-height offset as the cap above.
                        stickerItem.x = stickerView.getWidth() * 0.5f;
                        stickerItem.y = stickerView.getHeight() - stickerItem.getBaseHeight() * stickerItem.scale * 0.5f;
                        stickerView.stickerList.add(stickerItem);
                        stickerView.invalidate();
                    }
                }
            }
        };
        stickerView.setCallback(new StickerView.Callback() {
            @Override
            public void onScale(int position) {
                // Writes the scale of the sticker at this position back into the shared text
                // config. The position must be a valid index in getListSticker().
                CameraSettings.textConfig.placeBean.scale =
                        stickerView.getListSticker().get(position).scale;
            }
        });

        viewPager = findViewById(R.id.ViewPager);
        tabLayout = findViewById(R.id.TabLayoutScroll);

        //设置适配器
        FilterEditPageAdapter adapter =
                new FilterEditPageAdapter(this, viewPager,
                        host,
                        context, stickerView);

        this.pageAdapter = adapter;

        SimpleSwitchButton mSwitchButton = findViewById(R.id.SimpleSwitchButton);

        //建立联系
        TabAdapter tabAdapter = new TabMediator<>(tabLayout, viewPager)
                .attach(adapter);
        tabItems = new ArrayList<>();

        // Display order by id is 1, 2, 0, 5, 4, 3, 6, 7, so page index and menu id differ on every
        // tab except the last two.
        tabItems.add(new CameraSettings.MenuItem(1, CameraSettings.getMenuTitle(1), false));
        tabItems.add(new CameraSettings.MenuItem(2, CameraSettings.getMenuTitle(2), false));
        tabItems.add(new CameraSettings.MenuItem(0, CameraSettings.getMenuTitle(0), false));
        tabItems.add(new CameraSettings.MenuItem(5, CameraSettings.getMenuTitle(5), false));//photoframe
        tabItems.add(new CameraSettings.MenuItem(4, CameraSettings.getMenuTitle(4), false));
        tabItems.add(new CameraSettings.MenuItem(3, CameraSettings.getMenuTitle(3), false));//filter
        tabItems.add(new CameraSettings.MenuItem(6, CameraSettings.getMenuTitle(6), false));
        tabItems.add(new CameraSettings.MenuItem(7, CameraSettings.getMenuTitle(7), false));

        // The same items go to the pages and to the tabs, so each tab index selects the matching
        // page.
        pageAdapter.list.addAll(tabItems);
        pageAdapter.notifyDataSetChanged();
        tabAdapter.addAll(tabItems);
        // Opens on the first tab whose resolved title string equals the saved tab0_select value.
        // If nothing matches, the pager stays on its first page.
        for (int i = 0; i < tabItems.size(); i++) {
            CameraSettings.MenuItem item =
                    tabItems.get(i);
            if (CameraSettings.tabConfig.tab0_select.equals(getContext().getResources().getString(item.titleRes))) {
                // Passing false switches pages without the scroll animation.
                viewPager.setCurrentItem(i, false);
                break;
            }
        }
        switchButton = mSwitchButton;
        // Master switch for all filter entries. Off saves a snapshot and closes everything; on
        // reopens whatever the snapshot had open, then brings the render flags up to date and
        // re-renders.
        mSwitchButton.setOnCheckedChangeListener(new SimpleSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SimpleSwitchButton view, boolean isChecked) {

                // Turning on reopens only the entries that were open in the last snapshot. With no
                // snapshot yet, nothing is reopened here, although the render flags below are
                // still recomputed.
                if (isChecked) {
                    if (filterState != null) for (Integer index : filterState.getMapParamsBean().keySet()) {
                        ParamTree.ParamEntry entry = filterState.getMapParamsBean().get(index);
                        if (!entry.isOpen())
                            continue;
                        // isChecked is true in this branch, so each entry that was open in the
                        // snapshot is set open again, and the toggle listener for its id, if any,
                        // hears true.
                        CameraSettings.filterParams.setEntryOpen(isChecked, index);
                        DialogResetFilter.FilterToggleListener filterChangeCallback =
                                resetCallbacks.get(index.intValue());
                        if (filterChangeCallback != null) {
                            filterChangeCallback.onToggle(isChecked);
                        }
                    }

                } else {
                    // Before closing anything, the whole params tree is saved by serializing it
                    // and parsing it back into a separate ParamTree. Every entry in the live map
                    // is then closed and its listener told false.
                    filterState = store.fromJson(store.toJson(CameraSettings.filterParams), ParamTree.class);
                    for (Integer index : CameraSettings.filterParams.getMapParamsBean().keySet()) {

                        CameraSettings.filterParams.setEntryOpen(isChecked, index);
                        DialogResetFilter.FilterToggleListener filterChangeCallback =
                                resetCallbacks.get(index.intValue());
                        if (filterChangeCallback != null) {
                            filterChangeCallback.onToggle(isChecked);
                        }
                    }
                }

                // requireNonNull throws at once if the cast yields null, instead of failing later
                // on a field access.
                Camera2ActivityCallback callback = (Camera2ActivityCallback) host;
                Objects.requireNonNull(callback);
                // When switching on, only ids 0, 1, 3 and 5 change render flags, each recomputed
                // from the current params. Other ids in the map leave the render flags untouched.
                if (isChecked) {
                    for (Integer index : CameraSettings.filterParams.getMapParamsBean().keySet()) {
                        switch (index) {
                            case 0:
                                callback.activity.cameraView.setHaveEmo(
                                        ParamTree.hasFilterType0(callback.activity.configStore, CameraSettings.filterParams));
                                break;
                            case 1:
                                callback.activity.cameraView.setHaveBeauty(
                                        ParamTree.hasFilterType1(callback.activity.configStore, CameraSettings.filterParams));
                                break;
                            case 3:
                                callback.activity.cameraView.setHaveFilter(
                                        ParamTree.hasFilterType3(callback.activity.configStore, CameraSettings.filterParams));
                                break;
                            case 5:
                                callback.activity.cameraView.setHavePhotoFrame(
                                        ParamTree.hasFilterType5(
                                                callback.activity.configStore, CameraSettings.filterParams));
                                break;
                        }
                    }

                    // Re-renders once after all the flags are set.
                    Camera2Activity.applyFilters(callback.activity);
                } else {
                    // Off labels the current filter with the R.string.yuanxiangji string, clears
                    // all four render flags and then re-renders.
                    Camera2Activity.showFilterName(callback.activity,
                            callback.activity.getResources().getString(R.string.yuanxiangji));
                    callback.activity.cameraView.setHaveBeauty(false);
                    callback.activity.cameraView.setHaveEmo(false);
                    callback.activity.configStore.toJson(CameraSettings.filterParams);
                    callback.activity.cameraView.setHavePhotoFrame(false);
                    callback.activity.cameraView.setHaveFilter(false);
                    Camera2Activity.applyFilters(callback.activity);
                }

            }
        });
        // Opens DialogResetFilter with the shared listener array, this dialog and the host, so
        // that dialog can reach the same toggle callbacks.
        findViewById(R.id.iv_reset).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {


                new DialogResetFilter(DialogFilterEdit.this.getContext(), stickerView, resetCallbacks,
                        DialogFilterEdit.this,
                        host).show();
            }
        });
    }


    /**
     * Opens or closes one filter entry, where v is the wanted state and mIndex the filter id, then
     * re-renders through the matching host call. Ids outside 0 to 7 do nothing at all.
     */
    public void applyFilterToggle(boolean v, int mIndex) {
        Camera2ActivityCallback callback;
        switch (mIndex) {
            case 0:
                // Ids 0, 3 and 5 store the flag first and then test the params. If content of that
                // type remains, the effect is applied; otherwise the host is asked to clear this
                // id.
                CameraSettings.filterParams.setEntryOpen(v, mIndex);
                if (ParamTree.hasFilterType0(store, CameraSettings.filterParams)) {
                    ((Camera2ActivityCallback) host).applyEmoticon();
                } else
                    ((Camera2ActivityCallback) host).clearEffect(mIndex);
                break;
            case 1:
                // Turning id 1 on is undone at once if the beauty params hold no content, so an
                // empty entry is not left open. The second check then picks applyBeauty or
                // clearEffect.
                if (v) {
                    CameraSettings.filterParams.setEntryOpen(v, mIndex);
                    if (!ParamTree.hasFilterType1(store, CameraSettings.filterParams)) {
                        CameraSettings.filterParams.setEntryOpen(false, mIndex);
                    }
                } else {
                    CameraSettings.filterParams.setEntryOpen(v, mIndex);
                }
                if (ParamTree.hasFilterType1(store, CameraSettings.filterParams))
                    ((Camera2ActivityCallback) host).applyBeauty();
                else
                    ((Camera2ActivityCallback) host).clearEffect(mIndex);
                break;
            case 2:
                if (v) {
                    CameraSettings.filterParams.setEntryOpen(v, mIndex);
                    // Id 2 follows the same open-then-verify rule, using visitChildren as its
                    // content test, and always ends with a full applyFilters.
                    if (!ParamTree.visitChildren(store, CameraSettings.filterParams, 2)) {
                        CameraSettings.filterParams.setEntryOpen(false, mIndex);
                    }
                } else {
                    CameraSettings.filterParams.setEntryOpen(v, mIndex);
                }
                callback = (Camera2ActivityCallback) host;
                Camera2Activity.applyFilters(callback.activity);
                break;
            case 3:
                CameraSettings.filterParams.setEntryOpen(v, mIndex);
                // On a match, the filter render flag is raised before applyFilters so the renderer
                // includes it.
                if (ParamTree.hasFilterType3(store, CameraSettings.filterParams)) {
                    callback = (Camera2ActivityCallback) host;
                    callback.activity.cameraView.setHaveFilter(true);
                    Camera2Activity.applyFilters(callback.activity);
                } else
                    ((Camera2ActivityCallback) host).clearEffect(mIndex);
                break;
            case 4:
                // Id 4 only stores the flag and re-renders; there is no content check.
                CameraSettings.filterParams.setEntryOpen(v, mIndex);
                Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);
                break;

            case 5:
                CameraSettings.filterParams.setEntryOpen(v, mIndex);
                if (ParamTree.hasFilterType5(store, CameraSettings.filterParams)) {
                    ((Camera2ActivityCallback) host).applyPhotoFrame();
                } else
                    ((Camera2ActivityCallback) host).clearEffect(mIndex);
                break;

            case 6:
                // Id 6 controls the free text stickers: the open flag is stored in textConfig and
                // mirrored on the sticker view.
                CameraSettings.textConfig.open = v;
                stickerView.setOpen(v);
                stickerView.invalidate();
                break;

            case 7:
                // Id 7 controls the watermark text. Its open flag is stored first, then each text
                // part is shown or hidden.
                CameraSettings.appTextConfig.open = v;

                if (v) {
                    // show_appName is forced on. The other three show flags come from the snapshot
                    // taken at the last turn-off; with no snapshot, they keep their current
                    // values.
                    CameraSettings.appTextConfig.show_appName = true;

                    if (savedTextConfig != null) {
                        CameraSettings.appTextConfig.show_product = savedTextConfig.show_product;
                        CameraSettings.appTextConfig.show_text = savedTextConfig.show_text;
                        CameraSettings.appTextConfig.show_time = savedTextConfig.show_time;
                    }

                    stickerView.appNameText = stickerView.getText_appName_default();
                    stickerView.productText = CameraSettings.appTextConfig.show_product ?
                            CameraSettings.appTextConfig.text_product : "";
                    stickerView.textContent = CameraSettings.appTextConfig.show_text ?
                            CameraSettings.appTextConfig.text_text : "";
                    stickerView.showTime = CameraSettings.appTextConfig.show_time;
                    stickerView.refresh();
                } else {
                    // The snapshot is taken before the flags are cleared, so the next turn-on can
                    // restore which parts were visible.
                    savedTextConfig = store.fromJson(store.toJson(CameraSettings.appTextConfig), AppTextConfig.class);

                    CameraSettings.appTextConfig.show_appName = false;
                    CameraSettings.appTextConfig.show_product = false;
                    CameraSettings.appTextConfig.show_text = false;
                    CameraSettings.appTextConfig.show_time = false;
                    stickerView.appNameText = "";
                    stickerView.productText = "";
                    stickerView.textContent = "";
                    stickerView.showTime = false;
                    stickerView.refresh();
                }

                // Redraws once, whichever branch ran.
                stickerView.invalidate();
                break;
        }

    }

    /**
     * Marker type with no methods. The dialog casts it to Camera2ActivityCallback before every
     * use.
     */
    public interface CameraHost {
    }

    /**
     * Pages for a list of filter groups. Each page builds its own nested tab strip and pager,
     * whose content is filled by a shimmer loading listener.
     */
    public class FilterPageAdapter extends SimplePageAdapter {
        public final DialogFilterEdit dialog = DialogFilterEdit.this;
        public SimpleSwitchButton switchView;
        /**
         * Tag kept with the adapter; nothing in this class reads it after construction.
         */
        public String objectTag;

        public FilterPageAdapter(String objectTag, SimpleSwitchButton switchView, ViewPager outPager, BaseSimplePageAdapter outTabAdapter, int position) {
            super(outPager, outTabAdapter, position);
            this.objectTag = objectTag;
            this.switchView = switchView;
        }

        /**
         * Requests one page of items from the server action get_filter_list under objectId. The
         * page number is read from the shimmer layout, and FilterListCallback gets
         * MaterialListResult.class as the response type along with the nested pager, adapters and
         * loading label.
         */
        public static void requestFilterList(FilterPageAdapter pageAdapter, ShimmerLayoutSimple shimmerLayout, TextView loadTv,
                                             ViewPager pager, SimplePageAdapter menuAdapter, TabAdapter tabAdapter, String objectId) {
            HttpRequest request = AdTracker.createRequest(pageAdapter.outerDialog().getContext(), "get_filter_list");
            request.params.put("objectId", objectId);
            Integer page = shimmerLayout.getPage();
            request.params.put("page", page);
            request.execute(pageAdapter, new FilterListCallback(pageAdapter, pageAdapter.outerDialog().getContext(),
                    MaterialListResult.class, shimmerLayout, menuAdapter, tabAdapter, pager, loadTv, objectId));
        }

        @Override
        public int getTabLayoutId(int position, Object item) {
            NamedItemList.NamedItem item2 = (NamedItemList.NamedItem) item;
            return R.layout.item_tab_filter_edit_2;
        }

        @Override
        public int getPageLayoutId(int viewType, Object item) {
            NamedItemList.NamedItem item2 = (NamedItemList.NamedItem) item;

            return R.layout.item_page_filter;
        }

        @Override
        public void bindPage(PageHolder holder, int position, Object item) {
            // Each page gets a new FilterMenuPageAdapter tied to that page's nested pager and tab
            // strip, with the page position passed for both position arguments.
            NamedItemList.NamedItem item2 = (NamedItemList.NamedItem) item;

            ViewPager pullViewPager = holder.getView(R.id.ViewPager);
            TabLayoutScroll pullTabLayout = holder.getView(R.id.TabLayoutScroll);

            FilterMenuPageAdapter filterMenuAdapter =
                    new FilterMenuPageAdapter(this, pullViewPager, this, position, position, item2);


            //ViewPager和TabLayout建立联系
            TabAdapter tabAdapter = new TabMediator<>(pullTabLayout, pullViewPager)
                    .attach(filterMenuAdapter);

            ShimmerLayoutSimple detailShimmerLayout = holder.getView(R.id.ShimmerLayoutSimple);
            TextView loadTv = holder.getView(R.id.tv_shimmer);
            // The loading listener receives every view and adapter it needs to fill this page once
            // its data arrives.
            detailShimmerLayout.setLoadingListener(new FilterPageRefreshListener(
                    this, loadTv, detailShimmerLayout, pullViewPager, filterMenuAdapter, tabAdapter, item2));
        }

        @Override
        public void bindTab(TabViewHolder viewHolder, int position, Object item, boolean isSelected) {
            // Selected tabs are tinted white_d9d9d9 and the rest gray_959595. The label is the
            // second dash-separated part of the name, so 'a-b-c' shows 'b'; a name with no dash is
            // shown whole.
            NamedItemList.NamedItem detailData = (NamedItemList.NamedItem) item;

            TextView tv = viewHolder.getView(R.id.tv);
            if (isSelected) {
                ViewTinter.tint(DialogFilterEdit.this.getContext().getResources(),
                        R.color.white_d9d9d9, tv, 1);
            } else
                ViewTinter.tint(DialogFilterEdit.this.getContext().getResources(), R.color.gray_959595, tv,
                        0);
            String[] split = detailData.getName().split("-");
            viewHolder.setText(R.id.tv,
                    split.length > 1 ? split[1] : detailData.getName());
        }

        /**
         * Gives the static request method a path to the enclosing dialog's context through an
         * adapter instance.
         */
        private DialogFilterEdit outerDialog() {
            return DialogFilterEdit.this;
        }
    }

    /**
     * Same page structure as the filter group adapter, but for photo frame groups. Items are
     * TemplateList.TemplateItem, and each page uses R.layout.item_page_pframe with a
     * FrameMenuPageAdapter.
     */
    public class PhotoFramePageAdapter extends SimplePageAdapter {
        public final DialogFilterEdit dialog = DialogFilterEdit.this;
        public SimpleSwitchButton switchView;
        public String objectTag;

        public PhotoFramePageAdapter(String objectTag, SimpleSwitchButton switchView, ViewPager outPager, BaseSimplePageAdapter outTabAdapter, int position) {
            super(outPager, outTabAdapter, position);
            this.objectTag = objectTag;
            this.switchView = switchView;
        }

        /**
         * Requests one page from get_pframe_list under objectId, using the shimmer layout's
         * current page number. FilterTabResponseCallback gets StickerList.class as the response
         * type.
         */
        public static void requestFrameList(PhotoFramePageAdapter pageAdapter, ShimmerLayoutSimple shimmerLayout, TextView loadTv,
                                            ViewPager pager, SimplePageAdapter menuAdapter, TabAdapter tabAdapter, String objectId) {
            HttpRequest request = AdTracker.createRequest(pageAdapter.outerDialog().getContext(), "get_pframe_list");
            request.params.put("objectId", objectId);
            Integer page = shimmerLayout.getPage();
            request.params.put("page", page);
            request.execute(pageAdapter, new FilterTabResponseCallback(pageAdapter, pageAdapter.outerDialog().getContext(),
                    StickerList.class, shimmerLayout, menuAdapter, tabAdapter, pager, loadTv, objectId));
        }

        @Override
        public int getTabLayoutId(int position, Object item) {
            TemplateList.TemplateItem item2 = (TemplateList.TemplateItem) item;
            return R.layout.item_tab_filter_edit_2;
        }

        @Override
        public int getPageLayoutId(int viewType, Object item) {
            TemplateList.TemplateItem item2 = (TemplateList.TemplateItem) item;

            return R.layout.item_page_pframe;
        }

        @Override
        public void bindPage(PageHolder holder, int position, Object item) {
            TemplateList.TemplateItem item2 = (TemplateList.TemplateItem) item;

            ViewPager pullViewPager = holder.getView(R.id.ViewPager);
            TabLayoutScroll pullTabLayout = (TabLayoutScroll) holder.getView(R.id.TabLayoutScroll);

            // The nested adapter for this page's frames, fed by the TabLoadingShimmerListener set
            // below.
            FrameMenuPageAdapter filterMenuAdapter = new FrameMenuPageAdapter(this, pullViewPager, this, position, position, item2);


            //ViewPager和TabLayout建立联系
            TabAdapter tabAdapter = new TabMediator<>(pullTabLayout, pullViewPager)
                    .attach(filterMenuAdapter);

            ShimmerLayoutSimple detailShimmerLayout = holder.getView(R.id.ShimmerLayoutSimple);
            TextView loadTv = holder.getView(R.id.tv_shimmer);
            detailShimmerLayout.setLoadingListener(new TabLoadingShimmerListener(
                    this, loadTv, detailShimmerLayout, pullViewPager, filterMenuAdapter, tabAdapter, item2));
        }

        @Override
        public void bindTab(TabViewHolder viewHolder, int position, Object item, boolean isSelected) {
            TemplateList.TemplateItem detailData = (TemplateList.TemplateItem) item;

            TextView tv = viewHolder.getView(R.id.tv);
            if (isSelected) {
                ViewTinter.tint(DialogFilterEdit.this.getContext().getResources(),
                        R.color.white_d9d9d9, tv, 1);
            } else
                ViewTinter.tint(DialogFilterEdit.this.getContext().getResources(), R.color.gray_959595, tv,
                        0);
            // Same label rule as the other tabs: text after the first dash, up to the next dash,
            // when the name has one.
            String[] split = detailData.getName().split("-");
            viewHolder.setText(R.id.tv,
                    split.length > 1 ? split[1] : detailData.getName());
        }

        private DialogFilterEdit outerDialog() {
            return DialogFilterEdit.this;
        }
    }

    /**
     * Effect group pages. Items are NameListResult.NameItem, and each page uses
     * R.layout.item_page_texiao with a FrameEffectAdapter.
     */
    public class EffectPageAdapter extends SimplePageAdapter {
        public final DialogFilterEdit dialog = DialogFilterEdit.this;
        public SimpleSwitchButton switchView;
        public String objectTag;

        public EffectPageAdapter(String objectTag, SimpleSwitchButton switchView, ViewPager outPager, BaseSimplePageAdapter outTabAdapter, int position) {
            super(outPager, outTabAdapter, position);
            this.objectTag = objectTag;
            this.switchView = switchView;
        }

        /**
         * Requests one page from get_texiao_list under objectId. EffectResponseHandler gets
         * SampleListResult.class as the response type.
         */
        public static void requestEffectList(EffectPageAdapter pageAdapter, ShimmerLayoutSimple shimmerLayout, TextView loadTv,
                                             ViewPager pager, SimplePageAdapter menuAdapter, TabAdapter tabAdapter, String objectId) {
            HttpRequest request = AdTracker.createRequest(pageAdapter.outerDialog().getContext(), "get_texiao_list");
            request.params.put("objectId", objectId);
            Integer page = shimmerLayout.getPage();
            request.params.put("page", page);
            request.execute(pageAdapter, new EffectResponseHandler(pageAdapter, pageAdapter.outerDialog().getContext(),
                    SampleListResult.class, shimmerLayout, menuAdapter, tabAdapter, pager, loadTv, objectId));
        }

        @Override
        public int getTabLayoutId(int position, Object item) {
            NameListResult.NameItem item2 = (NameListResult.NameItem) item;
            return R.layout.item_tab_filter_edit_2;
        }

        @Override
        public int getPageLayoutId(int viewType, Object item) {
            NameListResult.NameItem item2 = (NameListResult.NameItem) item;

            return R.layout.item_page_texiao;
        }

        @Override
        public void bindPage(PageHolder holder, int position, Object item) {
            NameListResult.NameItem item2 = (NameListResult.NameItem) item;

            ViewPager pullViewPager = holder.getView(R.id.ViewPager);
            TabLayoutScroll pullTabLayout = holder.getView(R.id.TabLayoutScroll);

            FrameEffectAdapter filterMenuAdapter =
                    new FrameEffectAdapter(this, pullViewPager, this, position, position, item2);


            //ViewPager和TabLayout建立联系
            TabAdapter tabAdapter = new TabMediator<SampleListResult.SampleItem>(pullTabLayout, pullViewPager)
                    .attach(filterMenuAdapter);

            ShimmerLayoutSimple detailShimmerLayout = holder.getView(R.id.ShimmerLayoutSimple);
            TextView loadTv = holder.getView(R.id.tv_shimmer);
            // EffectLoadCallback fills the nested pager and tabs for this effect group when
            // loading runs.
            detailShimmerLayout.setLoadingListener(new EffectLoadCallback(
                    this, loadTv, detailShimmerLayout, pullViewPager, filterMenuAdapter, tabAdapter, item2));
        }

        @Override
        public void bindTab(TabViewHolder viewHolder, int position, Object item, boolean isSelected) {
            NameListResult.NameItem detailData = (NameListResult.NameItem) item;

            TextView tv = viewHolder.getView(R.id.tv);
            if (isSelected) {
                ViewTinter.tint(DialogFilterEdit.this.getContext().getResources(),
                        R.color.white_d9d9d9, tv, 1);
            } else
                ViewTinter.tint(DialogFilterEdit.this.getContext().getResources(), R.color.gray_959595, tv,
                        0);
            String[] split = detailData.getName().split("-");
            viewHolder.setText(R.id.tv,
                    split.length > 1 ? split[1] : detailData.getName());
        }

        private DialogFilterEdit outerDialog() {
            return DialogFilterEdit.this;
        }
    }

    /**
     * Emoticon group pages. Items are VipNameListResult.VipNameItem, and each page uses
     * R.layout.item_menu_emoticons with an EmoticonItemPageAdapter.
     */
    public class EmoticonPageAdapter extends SimplePageAdapter {
        public final DialogFilterEdit dialog = DialogFilterEdit.this;
        public SimpleSwitchButton switchView;
        public String objectTag;

        public EmoticonPageAdapter(String objectTag, SimpleSwitchButton switchView, ViewPager outPager, BaseSimplePageAdapter outTabAdapter, int position) {
            super(outPager, outTabAdapter, position);
            this.objectTag = objectTag;
            this.switchView = switchView;
        }

        /**
         * Requests one page from get_emo_list under objectId. EmoticonResponseHandler gets
         * TextListResult.class as the response type.
         */
        public static void requestEmoticonList(EmoticonPageAdapter pageAdapter, ShimmerLayoutSimple shimmerLayout, TextView loadTv,
                                               ViewPager pager, SimplePageAdapter menuAdapter, TabAdapter tabAdapter, String objectId) {
            HttpRequest request = AdTracker.createRequest(pageAdapter.outerDialog().getContext(), "get_emo_list");
            request.params.put("objectId", objectId);
            Integer page = shimmerLayout.getPage();
            request.params.put("page", page);
            request.execute(pageAdapter, new EmoticonResponseHandler(pageAdapter, pageAdapter.outerDialog().getContext(),
                    TextListResult.class, shimmerLayout, menuAdapter, tabAdapter, pager, loadTv, objectId));
        }

        @Override
        public int getTabLayoutId(int position, Object item) {
            VipNameListResult.VipNameItem item2 = (VipNameListResult.VipNameItem) item;
            return R.layout.item_tab_filter_edit_2;
        }

        @Override
        public int getPageLayoutId(int viewType, Object item) {
            VipNameListResult.VipNameItem item2 = (VipNameListResult.VipNameItem) item;

            return R.layout.item_menu_emoticons;
        }

        @Override
        public void bindPage(PageHolder holder, int position, Object item) {
            VipNameListResult.VipNameItem item2 = (VipNameListResult.VipNameItem) item;

            ViewPager pullViewPager = holder.getView(R.id.ViewPager);
            TabLayoutScroll pullTabLayout = holder.getView(R.id.TabLayoutScroll);

            EmoticonItemPageAdapter filterMenuAdapter = new EmoticonItemPageAdapter(
                    this, pullViewPager, this, position, position, item2);

            //ViewPager和TabLayout建立联系
            TabAdapter tabAdapter = new TabMediator<TextListResult.TextItem>(pullTabLayout, pullViewPager)
                    .attach(filterMenuAdapter);

            ShimmerLayoutSimple detailShimmerLayout = holder.getView(R.id.ShimmerLayoutSimple);
            TextView loadTv = holder.getView(R.id.tv_shimmer);
            // EmoticonLoadCallback fills the nested pager and tabs for this emoticon group.
            detailShimmerLayout.setLoadingListener(new EmoticonLoadCallback(
                    this, loadTv, detailShimmerLayout, pullViewPager, filterMenuAdapter, tabAdapter, item2));
        }

        @Override
        public void bindTab(TabViewHolder viewHolder, int position, Object item, boolean isSelected) {
            VipNameListResult.VipNameItem detailData = (VipNameListResult.VipNameItem) item;

            TextView tv = viewHolder.getView(R.id.tv);
            if (isSelected) {
                ViewTinter.tint(DialogFilterEdit.this.getContext().getResources(),
                        R.color.white_d9d9d9, tv, 1);
            } else
                ViewTinter.tint(DialogFilterEdit.this.getContext().getResources(), R.color.gray_959595, tv,
                        0);
            String[] split = detailData.getName().split("-");
            viewHolder.setText(R.id.tv,
                    split.length > 1 ? split[1] : detailData.getName());
        }

        private DialogFilterEdit outerDialog() {
            return DialogFilterEdit.this;
        }
    }

    /**
     * Non-scrolling beauty pages chosen by MenuItem.id. Only ids 0 and 1 get interactive content;
     * any other id gets its layout and nothing else.
     */
    public class BeautyPageAdapter extends SimplePageAdapterNoScroll {
        public final DialogFilterEdit dialog = DialogFilterEdit.this;

        public SimpleSwitchButton switchView;
        public String objectId;

        public BeautyPageAdapter(SimpleSwitchButton switchView, ViewPager outPager, BaseSimplePageAdapter outTabAdapter, int position, String objectId) {
            super(outPager, outTabAdapter, position);
            this.objectId = objectId;
            this.switchView = switchView;
        }

        /**
         * Turns on the given adapter's switch, so any beauty edit also shows its section as
         * enabled.
         */
        public static void checkBeautySwitch(BeautyPageAdapter beautyPageAdapter) {
            beautyPageAdapter.switchView.setChecked(true);
        }

        @Override
        public int getTabLayoutId(int position, Object item) {
            CameraSettings.MenuItem item2 = (CameraSettings.MenuItem) item;
            return R.layout.item_tab_filter_edit_2;
        }

        @Override
        public int getPageLayoutId(int viewType, Object item) {
            CameraSettings.MenuItem item2 = (CameraSettings.MenuItem) item;

            // Id 0, id 1 and id 2 each have their own layout; every other id shares
            // R.layout.item_vp_menu_meiyan_mopi_ty.
            switch (item2.id) {
                case 0:
                    return R.layout.item_menu_meiyan_mopi;
                case 1:
                    return R.layout.item_menu_meiyan_fuse;
                case 2:
                    return R.layout.item_vp_qingxidu_menu;
                default:
                    return R.layout.item_vp_menu_meiyan_mopi_ty;
            }
        }

        @Override
        public void bindPage(PageHolder holder, int position, Object item) {

            CameraSettings.MenuItem item2 = (CameraSettings.MenuItem) item;
            switch (item2.id) {
                case 0: {
                    SimpleSwitchButton view = (SimpleSwitchButton) holder.getView(R.id.SimpleSwitchButton);
                    // This page's own switch goes to ItemSwitchListener; the nested
                    // SliderPageAdapter also gets the switch so its edits can act on it.
                    view.setOnCheckedChangeListener(new ItemSwitchListener(this));


                    ViewPager pullViewPager = holder.getView(R.id.ViewPager);
                    TabLayoutNoScroll pullTabLayout = (TabLayoutNoScroll) holder.getView(R.id.TabLayoutNoScroll);

                    SliderPageAdapter filterTabAdapter =
                            new SliderPageAdapter(this, pullViewPager,
                                    this, position, position,
                                    view);


                    //ViewPager和TabLayout建立联系
                    TabAdapter tabAdapter = new TabMediator<>(pullTabLayout,
                            pullViewPager).attach(filterTabAdapter);

                    // Sub-tabs in display order by id: 0, 2, 3, 1.
                    List<CameraSettings.MenuItem> items = new ArrayList<>();
                    items.add(new CameraSettings.MenuItem(0, R.string.jigndian, false));
                    items.add(new CameraSettings.MenuItem(2, R.string.zhigan, false));
                    items.add(new CameraSettings.MenuItem(3, R.string.zhenshi, false));
                    items.add(new CameraSettings.MenuItem(1, R.string.qudou, false));

                    // Picks the starting sub-tab from the typeFilter of the entry at 1, 2, 0,
                    // choosing the page whose id equals that type. Type 2 gives page 1, type 3
                    // page 2 and type 1 page 3. Any other type, or no entry, keeps page 0.
                    int first = 0;
                    ParamTree.ParamEntry entry = CameraSettings.filterParams.getNestedEntry(store, 1, 2, 0);
                    if (entry != null) {
                        switch (entry.getTypeFilter()) {
                            case 1:
                                first = 3;
                                break;
                            case 2:
                                first = 1;
                                break;
                            case 3:
                                first = 2;
                                break;
                        }
                    }
                    // Both the page list and the tab list are cleared and refilled with the same
                    // items, so a rebind does not add duplicates.
                    filterTabAdapter.list.clear();
                    filterTabAdapter.list.addAll(items);
                    filterTabAdapter.notifyDataSetChanged();
                    tabAdapter.list.clear();
                    tabAdapter.list.addAll(items);
                    tabAdapter.notifyDataSetChanged();
                    // Page 0 is where the pager starts, so only other pages need to be set.
                    if (first > 0)
                        pullViewPager.setCurrentItem(first, false);
                    // The reset button gets the pager, both adapters and the sub-tab items, so it
                    // can rebuild this page's tabs.
                    holder.setOnClickListener(R.id.iv_reset, new SetupPagerClickListener(this,
                            this,
                            pullViewPager,
                            filterTabAdapter, items, tabAdapter));
                    break;
                }
                case 1: {
                    SimpleSwitchButton view = (SimpleSwitchButton) holder.getView(R.id.SimpleSwitchButton);
                    // Id 1 uses MasterSwitchListener for its switch. Its nested
                    // FilterTabPageAdapter gets the same pager twice, once as its pager and once
                    // as an extra argument.
                    view.setOnCheckedChangeListener(new MasterSwitchListener(this));
                    ViewPager pullViewPager = holder.getView(R.id.ViewPager);
                    TabLayoutScroll pullTabLayout = holder.getView(R.id.TabLayoutScroll);

                    FilterTabPageAdapter filterTabAdapter =
                            new FilterTabPageAdapter(this, pullViewPager, this, position,
                                    position, view, pullViewPager);


                    //ViewPager和TabLayout建立联系
                    TabAdapter tabAdapter = new TabMediator<>(
                            pullTabLayout, pullViewPager)
                            .attach(filterTabAdapter);
                    // A placeholder item named with the picture-editor library's custom string is
                    // handed to the loader with the adapters.
                    SampleList.SampleItem detailData = new SampleList.SampleItem();
                    detailData.setName(DialogFilterEdit.this.getContext().getResources().
                            getString(com.eltetia.library_picture_editor.R.string.custom));
                    ShimmerLayoutSimple detailShimmerLayout =
                            holder.getView(R.id.ShimmerLayoutSimple);
                    TextView loadTv = holder.getView(R.id.tv_shimmer);
                    detailShimmerLayout.setLoadingListener(new SkinColorTabLoader(this,
                            loadTv,
                            detailShimmerLayout,
                            filterTabAdapter,
                            detailData, tabAdapter, pullViewPager));
                    // The reset button gets the pager and both adapters of this page.
                    holder.setOnClickListener(R.id.iv_reset, new ResetTabClickListener(this, this,
                            pullViewPager, tabAdapter, filterTabAdapter));
                    break;
                }
                // Other ids bind nothing beyond their layout.
                default:
            }

        }

        @Override
        public void bindTab(TabViewHolder viewHolder, int position, Object item, boolean isSelected) {
            CameraSettings.MenuItem menuItem = (CameraSettings.MenuItem) item;
            TextView tv = viewHolder.getView(R.id.tv);
            if (isSelected) {
                ViewTinter.tint(DialogFilterEdit.this.getContext().getResources(),
                        R.color.white_d9d9d9, tv, 1);
            } else
                ViewTinter.tint(DialogFilterEdit.this.getContext().getResources(), R.color.gray_959595, tv, 0);
            // The label comes from the item's string resource, not from a dash-split name.
            tv.setText(DialogFilterEdit.this.getContext().getResources().getString(menuItem.titleRes));
        }
    }

    /**
     * Color adjustment pages. Each menu id has its own control set, stored under the nested path
     * 2, 8, id in filterParams, and every edit turns on the page switch and re-renders.
     */
    public class ColorAdjustPageAdapter extends SimplePageAdapter {
        public final DialogFilterEdit dialog = DialogFilterEdit.this;
        public SimpleSwitchButton switchView;

        public ColorAdjustPageAdapter(SimpleSwitchButton switchView, ViewPager outPager, BaseSimplePageAdapter outTabAdapter, int position) {
            super(outPager, outTabAdapter, position);
            this.switchView = switchView;
        }

        @Override
        public int getTabLayoutId(int position, Object item) {
            CameraSettings.MenuItem item2 = (CameraSettings.MenuItem) item;
            return R.layout.item_tab_filter_edit_2_tiaose;
        }

        /**
         * Layouts exist for ids 11, 3, 0, 2, 1, 5 and 6; any other id returns 0.
         */
        @Override
        public int getPageLayoutId(int viewType, Object item) {
            CameraSettings.MenuItem o = (CameraSettings.MenuItem) item;
            switch (o.id) {
                case 11:
                    return R.layout.item_vp_tiaose_color_balance;
                case 3:
                    return R.layout.item_vp_tiaose_hsl;
                case 0:
                    return R.layout.item_vp_tiaose_guangxiao;
                case 2:
                    return R.layout.item_vp_tiaose_rgb;
                case 1:
                    return R.layout.item_vp_tiaose_secai;
                case 5:
                    return R.layout.item_vp_tiaose_white_balance;
                case 6:
                    return R.layout.item_vp_tiaose_zhigan;
            }
            return 0;
        }

        @Override
        public void bindTab(TabViewHolder viewHolder, int position, Object item, boolean isSelected) {
            CameraSettings.MenuItem mainMenu = (CameraSettings.MenuItem) item;

            TextView tv = viewHolder.getView(R.id.tv);
            if (isSelected) {
                ViewTinter.tint(DialogFilterEdit.this.getContext().getResources(),
                        R.color.white_d9d9d9, tv, 1);
                // The VIP badge shows only on a selected VIP tab and is hidden on every unselected
                // tab. A selected tab that isn't VIP keeps the badge visibility it already had.
                if (mainMenu.vip) {
                    viewHolder.setVisible(R.id.iv_vip);
                }
            } else {
                ViewTinter.tint(DialogFilterEdit.this.getContext().getResources(),
                        R.color.gray_959595, tv, 0);
                viewHolder.setGone(R.id.iv_vip);
            }
            tv.setText(DialogFilterEdit.this.getContext().getResources().getString(mainMenu.titleRes));
        }

        @Override
        public void bindPage(PageHolder holder, int position, Object item) {
            CameraSettings.MenuItem o = (CameraSettings.MenuItem) item;

            SimpleSwitchButton view = (SimpleSwitchButton) holder.getView(R.id.SimpleSwitchButton);
            // The page switch mirrors the entry found with 2, 8 and the item id; a missing entry
            // shows the switch off.
            ParamTree.ParamEntry entry = CameraSettings.filterParams.getNestedEntry(store, 2, 8, o.id);
            view.setChecked(entry != null && entry.isOpen());
            // The listener is attached after setChecked, so restoring the stored state does not
            // reach this new ColorAdjustSwitchListener.
            view.setOnCheckedChangeListener(new ColorAdjustSwitchListener(this, o));
            switch (o.id) {
                case 11: {
                    bindCurveControls(holder, view, o);
                    break;
                }
                case 3: {
                    ViewPager pullViewPager = holder.getView(R.id.ViewPager);
                    TabLayoutScroll pullTabLayout = holder.getView(R.id.TabLayoutScroll);
                    HslTabPageAdapter filterTabAdapter = new HslTabPageAdapter(this,
                            pullViewPager, this, position, o, view);

                    //ViewPager和TabLayout建立联系
                    TabAdapter tabAdapter = new TabMediator<>(
                            pullTabLayout, pullViewPager)
                            .attach(filterTabAdapter);

                    // Both adapters get the list from getHslItems, so the HSL tabs and pages line
                    // up by index.
                    filterTabAdapter.setList(CameraSettings.getHslItems());
                    tabAdapter.setList(CameraSettings.getHslItems());
                    // The reset button gets the item and both adapters of this HSL page.
                    holder.setOnClickListener(R.id.iv_reset, new ResetClickListener(this,
                            this, o, pullViewPager, filterTabAdapter, tabAdapter));
                    break;
                }
                case 0: {
                    bindLightControls(holder, view, o);
                    break;
                }
                case 2: {
                    bindColorBalanceControls(holder, view, o);
                    break;
                }
                case 1: {
                    bindSaturationControl(holder, view, o);
                    break;
                }
                case 5: {
                    bindTemperatureControls(holder, view, o);
                    break;
                }
                case 6: {
                    bindSharpnessControl(holder, view, o);
                    break;
                }

            }
        }

        /**
         * Turns on the adapter's switchView. Each slider and switch edit below calls this after
         * turning on its own page switch.
         */
        public static void checkSwitch(ColorAdjustPageAdapter colorAdjustPageAdapter) {
            colorAdjustPageAdapter.switchView.setChecked(true);
        }

        /**
         * Binds the three-channel controls for one of three tonal ranges. The radio group picks
         * range 0, 1 or 2 of mapRGBBean; the sliders edit red, green and blue of that range, and
         * each edit writes the whole config back and re-renders.
         */
        public final void bindCurveControls(PageHolder holder, final SimpleSwitchButton view, final CameraSettings.MenuItem o) {
            final SeekBarGradient[] seekbars = {
                    holder.getView(R.id.SeekBarGradient_r),
                    holder.getView(R.id.SeekBarGradient_g),
                    holder.getView(R.id.SeekBarGradient_b)
            };
            final TextView[] labels = {
                    holder.getView(R.id.tv_progress_r),
                    holder.getView(R.id.tv_progress_g),
                    holder.getView(R.id.tv_progress_b)
            };
            holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
                @Override
                public void afterClick(View v) {
                    // The entry is removed, the controls are rebound, and the entry is removed
                    // again. The rebind sets slider progress while the earlier listeners are still
                    // attached, and the second removal leaves no entry under this id when
                    // applyFilters runs.
                    CameraSettings.filterParams.removeNestedEntry(store, 2, 8, o.id);
                    bindCurveControls(holder, view, o);
                    CameraSettings.filterParams.removeNestedEntry(store, 2, 8, o.id);
                    Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);
                }
            });

            // One ChannelConfig object is shared by every handler below, and each edit writes the
            // whole object back.
            ChannelConfig channelConfig =
                    CameraSettings.filterParams.getGrandChild(store, 2, 8, o.id, o.id, ChannelConfig.class);
            final RadioGroup rg = holder.getView(R.id.rg);
            // Switching range reloads the three sliders and labels from the newly chosen range
            // without storing anything.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    ChannelConfig.RgbChannel rgbChannel;
                    if (checkedId == R.id.rb_shadow) {
                        rgbChannel = channelConfig.mapRGBBean.get(0);
                    } else if (checkedId == R.id.rb_zhongjiandiao) {
                        rgbChannel = channelConfig.mapRGBBean.get(1);
                    } else {
                        rgbChannel = channelConfig.mapRGBBean.get(2);
                    }
                    float[] values = {rgbChannel.r, rgbChannel.g, rgbChannel.b};
                    for (int i = 0; i < seekbars.length; i++) {
                        // Stored values are fractions shown as percentages and truncated toward
                        // zero, so 0.257 shows as 25.
                        int progress = (int) (values[i] * 100);
                        seekbars[i].setProgress(progress);
                        labels[i].setText(String.valueOf(progress));
                    }
                }
            });
            // The keep-luminosity switch starts from the stored flag; changing it stores the flag,
            // turns on both switches and re-renders.
            SimpleSwitchButton keepLuminositySwitch = (SimpleSwitchButton) holder.getView(R.id.sb_keep_mingdu);
            keepLuminositySwitch.setChecked(channelConfig.preserveLuminosity);
            keepLuminositySwitch.setOnCheckedChangeListener(new SimpleSwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SimpleSwitchButton simpleSwitchButton, boolean isChecked) {
                    channelConfig.preserveLuminosity = isChecked;
                    CameraSettings.filterParams.putNestedEntry(store, 2, 8, o.id, o.id, channelConfig, o.vip);
                    // Any edit turns on both this page's switch and the adapter's switchView
                    // before re-rendering.
                    view.setChecked(true);
                    checkSwitch(ColorAdjustPageAdapter.this);
                    Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);

                }
            });
            // rg.check fires the radio listener when the checked id changes, which loads the
            // midtone values. The block below loads them again, so the sliders are filled even
            // when the midtone button was already checked.
            rg.check(R.id.rb_zhongjiandiao);
            ChannelConfig.RgbChannel initialChannel;
            if (rg.getCheckedRadioButtonId() == R.id.rb_shadow) {
                initialChannel = channelConfig.mapRGBBean.get(0);
            } else if (rg.getCheckedRadioButtonId() == R.id.rb_zhongjiandiao) {
                initialChannel = channelConfig.mapRGBBean.get(1);
            } else {
                initialChannel = channelConfig.mapRGBBean.get(2);
            }
            float[] fs = {initialChannel.r, initialChannel.g, initialChannel.b};
            for (int i = 0; i < seekbars.length; i++) {
                int progress = (int) (fs[i] * 100);
                seekbars[i].setProgress(progress);
                labels[i].setText(String.valueOf(progress));
            }
            for (int i = 0; i < seekbars.length; i++) {
                final int index = i;
                // The radio selection is read on every change, so each slider edits whichever
                // range is selected at that moment. Progress 40 on the red slider stores 0.4 into
                // that range's r.
                seekbars[i].setOnSeekBarChangeListener(new SeekBarGradient.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBarGradient seekbar, int progress2) {
                        ChannelConfig.RgbChannel rgbChannel;
                        if (rg.getCheckedRadioButtonId() == R.id.rb_shadow) {
                            rgbChannel = channelConfig.mapRGBBean.get(0);
                        } else if (rg.getCheckedRadioButtonId() == R.id.rb_zhongjiandiao) {
                            rgbChannel = channelConfig.mapRGBBean.get(1);
                        } else {
                            rgbChannel = channelConfig.mapRGBBean.get(2);
                        }
                        switch (index) {
                            case 0:
                                rgbChannel.r = progress2 * 1.0f / 100;
                                break;
                            case 1:
                                rgbChannel.g = progress2 * 1.0f / 100;
                                break;
                            case 2:
                                rgbChannel.b = progress2 * 1.0f / 100;
                                break;
                        }
                        labels[index].setText(String.valueOf(progress2));
                        // The write happens on every progress step, not only when a drag ends; the
                        // start and stop hooks do nothing.
                        CameraSettings.filterParams.putNestedEntry(store, 2, 8, o.id, o.id, channelConfig, o.vip);
                        view.setChecked(true);
                        checkSwitch(ColorAdjustPageAdapter.this);
                        Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarGradient seekbar, int progress2) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBarGradient seekbar, int progress2) {

                    }
                });
            }
        }

        /**
         * Brightness, contrast and exposure sliders for id 0, stored in a BasicAdjustParams read
         * from and written back to the nested path 2, 8, id.
         */
        public final void bindLightControls(PageHolder holder, final SimpleSwitchButton view, final CameraSettings.MenuItem o) {
            final SeekBarSimple[] seekbars = {
                    holder.getView(R.id.SeekBarSimple_bright),
                    holder.getView(R.id.SeekBarSimple_contrast),
                    holder.getView(R.id.SeekBarSimple_exposure)
            };
            final TextView[] labels = {
                    holder.getView(R.id.tv_progress_bright),
                    holder.getView(R.id.tv_progress_contrast),
                    holder.getView(R.id.tv_progress_exposure)
            };
            // The reset follows the same remove, rebind, remove order as the other color pages, so
            // no entry is left for this id when re-rendering.
            holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
                @Override
                public void afterClick(View v) {
                    CameraSettings.filterParams.removeNestedEntry(store, 2, 8, o.id);
                    bindLightControls(holder, view, o);
                    CameraSettings.filterParams.removeNestedEntry(store, 2, 8, o.id);
                    Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);
                }
            });
            // A single params object is captured by all three slider listeners, so each edit
            // writes all three current values back, not just the one that moved.
            final BasicAdjustParams params =
                    CameraSettings.filterParams.getGrandChild(store, 2, 8, o.id, o.id, BasicAdjustParams.class);
            for (int i = 0; i < seekbars.length; i++) {
                final int index = i;
                // Starting progress is the stored value times 100, truncated; an exposure of 0.35
                // shows as 35.
                int progress;
                switch (i) {
                    case 0:
                        progress = (int) (params.bright * 100);
                        break;
                    case 1:
                        progress = (int) (params.contrast * 100);
                        break;
                    case 2:
                        progress = (int) (params.exposure * 100);
                        break;
                    default:
                        progress = 0;
                        break;
                }
                labels[i].setText(String.valueOf(progress));
                seekbars[i].setProgress(progress);
                seekbars[i].setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBarSimple seekbar, int progress2) {
                        switch (index) {
                            case 0:
                                // Progress is divided by 100 as a float, so progress 35 stores
                                // 0.35.
                                params.bright = progress2 * 1.0f / 100;
                                break;
                            case 1:
                                params.contrast = progress2 * 1.0f / 100;
                                break;
                            case 2:
                                params.exposure = progress2 * 1.0f / 100;
                                break;
                        }
                        labels[index].setText(String.valueOf(progress2));
                        CameraSettings.filterParams.putNestedEntry(store, 2, 8, o.id, o.id, params, o.vip);
                        view.setChecked(true);
                        checkSwitch(ColorAdjustPageAdapter.this);
                        Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarSimple seekbar, int progress2) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBarSimple seekbar, int progress2) {

                    }
                });
            }
        }

        /**
         * Red, green and blue balance sliders for id 2, stored in an RgbParams through the same
         * read, edit and write-back cycle as the light controls.
         */
        public final void bindColorBalanceControls(PageHolder holder, final SimpleSwitchButton view, final CameraSettings.MenuItem o) {
            final SeekBarGradient[] seekbars = {
                    holder.getView(R.id.SeekBarGradient_r),
                    holder.getView(R.id.SeekBarGradient_g),
                    holder.getView(R.id.SeekBarGradient_b)
            };
            final TextView[] labels = {
                    holder.getView(R.id.tv_progress_r),
                    holder.getView(R.id.tv_progress_g),
                    holder.getView(R.id.tv_progress_b)
            };
            holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
                @Override
                public void afterClick(View v) {
                    CameraSettings.filterParams.removeNestedEntry(store, 2, 8, o.id);
                    bindColorBalanceControls(holder, view, o);
                    CameraSettings.filterParams.removeNestedEntry(store, 2, 8, o.id);
                    Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);
                }
            });
            final RgbParams params =
                    CameraSettings.filterParams.getGrandChild(store, 2, 8, o.id, o.id, RgbParams.class);
            for (int i = 0; i < seekbars.length; i++) {
                final int index = i;
                int progress;
                switch (i) {
                    case 0:
                        // Each channel starts at its stored fraction times 100, truncated; a red
                        // of 0.5 shows as 50.
                        progress = (int) (params.red * 100);
                        break;
                    case 1:
                        progress = (int) (params.green * 100);
                        break;
                    case 2:
                        progress = (int) (params.blue * 100);
                        break;
                    default:
                        progress = 0;
                        break;
                }
                labels[i].setText(String.valueOf(progress));
                seekbars[i].setProgress(progress);
                seekbars[i].setOnSeekBarChangeListener(new SeekBarGradient.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBarGradient seekbar, int progress2) {
                        switch (index) {
                            case 0:
                                // Progress 75 on the first slider stores 0.75 as red.
                                params.red = progress2 * 1.0f / 100;
                                break;
                            case 1:
                                params.green = progress2 * 1.0f / 100;
                                break;
                            case 2:
                                params.blue = progress2 * 1.0f / 100;
                                break;
                        }
                        labels[index].setText(String.valueOf(progress2));
                        CameraSettings.filterParams.putNestedEntry(store, 2, 8, o.id, o.id, params, o.vip);
                        view.setChecked(true);
                        checkSwitch(ColorAdjustPageAdapter.this);
                        Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarGradient seekbar, int progress2) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBarGradient seekbar, int progress2) {

                    }
                });
            }
        }

        /**
         * One saturation slider for id 1, stored in a SaturationParams under the same nested path.
         */
        public final void bindSaturationControl(PageHolder holder, final SimpleSwitchButton view, final CameraSettings.MenuItem o) {
            final SeekBarSimple[] seekbars = {
                    holder.getView(R.id.SeekBarSimple_saturation)
            };
            final TextView[] labels = {
                    holder.getView(R.id.tv_progress_saturation)
            };
            holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
                @Override
                public void afterClick(View v) {
                    CameraSettings.filterParams.removeNestedEntry(store, 2, 8, o.id);
                    bindSaturationControl(holder, view, o);
                    CameraSettings.filterParams.removeNestedEntry(store, 2, 8, o.id);
                    Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);
                }
            });
            final SaturationParams params =
                    CameraSettings.filterParams.getGrandChild(store, 2,
                            8, o.id, o.id, SaturationParams.class);
            for (int i = 0; i < seekbars.length; i++) {
                final int index = i;
                int progress;
                switch (i) {
                    case 0:
                        // Starts at saturation times 100, truncated; 0.8 shows as 80.
                        progress = (int) (params.saturation * 100);
                        break;
                    default:
                        progress = 0;
                        break;
                }
                labels[i].setText(String.valueOf(progress));
                seekbars[i].setProgress(progress);
                seekbars[i].setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBarSimple seekbar, int progress2) {
                        switch (index) {
                            case 0:
                                // Progress 80 stores 0.8 before the params are written back.
                                params.saturation = progress2 * 1.0f / 100;
                                break;
                        }
                        labels[index].setText(String.valueOf(progress2));
                        CameraSettings.filterParams.putNestedEntry(store, 2, 8, o.id, o.id, params, o.vip);
                        view.setChecked(true);
                        checkSwitch(ColorAdjustPageAdapter.this);
                        Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarSimple seekbar, int progress2) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBarSimple seekbar, int progress2) {

                    }
                });
            }
        }

        /**
         * Temperature and tint sliders for id 5, stored in a WhiteBalanceConfig under the same
         * nested path.
         */
        public final void bindTemperatureControls(
                PageHolder holder, final SimpleSwitchButton view, final CameraSettings.MenuItem o) {
            final SeekBarGradient[] seekbars = {
                    holder.getView(R.id.SeekBarGradient_sewen),
                    holder.getView(R.id.SeekBarGradient_sediao)
            };
            final TextView[] labels = {
                    holder.getView(R.id.tv_progress_sewen),
                    holder.getView(R.id.tv_progress_sediao)
            };
            holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
                @Override
                public void afterClick(View v) {
                    CameraSettings.filterParams.removeNestedEntry(store, 2, 8, o.id);
                    bindTemperatureControls(holder, view, o);
                    CameraSettings.filterParams.removeNestedEntry(store, 2, 8, o.id);
                    Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);
                }
            });
            final WhiteBalanceConfig params =
                    CameraSettings.filterParams.getGrandChild(store, 2,
                            8, o.id, o.id, WhiteBalanceConfig.class);
            for (int i = 0; i < seekbars.length; i++) {
                final int index = i;
                int progress;
                switch (i) {
                    case 0:
                        // Temperature feeds the first slider and tint the second, each as its
                        // fraction times 100, truncated.
                        progress = (int) (params.temperature * 100);
                        break;
                    case 1:
                        progress = (int) (params.tint * 100);
                        break;
                    default:
                        progress = 0;
                        break;
                }
                labels[i].setText(String.valueOf(progress));
                seekbars[i].setProgress(progress);
                seekbars[i].setOnSeekBarChangeListener(new SeekBarGradient.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBarGradient seekbar, int progress2) {
                        switch (index) {
                            case 0:
                                // Progress 20 on the temperature slider stores 0.2.
                                params.temperature = progress2 * 1.0f / 100;
                                break;
                            case 1:
                                params.tint = progress2 * 1.0f / 100;
                                break;
                        }
                        labels[index].setText(String.valueOf(progress2));
                        CameraSettings.filterParams.putNestedEntry(store, 2,
                                8, o.id, o.id, params, o.vip);
                        view.setChecked(true);
                        checkSwitch(ColorAdjustPageAdapter.this);
                        Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarGradient seekbar, int progress2) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBarGradient seekbar, int progress2) {

                    }
                });
            }
        }


        /**
         * One sharpness slider for id 6, stored in a SharpnessConfig under the same nested path.
         */
        public final void bindSharpnessControl(PageHolder holder, final SimpleSwitchButton view, final CameraSettings.MenuItem o) {
            final SeekBarSimple[] seekbars = {
                    holder.getView(R.id.SeekBarSimple_ruihua)
            };
            final TextView[] labels = {
                    holder.getView(R.id.tv_progress_ruihua)
            };
            holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
                @Override
                public void afterClick(View v) {
                    CameraSettings.filterParams.removeNestedEntry(store, 2, 8, o.id);
                    bindSharpnessControl(holder, view, o);
                    CameraSettings.filterParams.removeNestedEntry(store, 2, 8, o.id);
                    Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);
                }
            });
            final SharpnessConfig params =
                    CameraSettings.filterParams.getGrandChild(store, 2,
                            8, o.id, o.id, SharpnessConfig.class);
            for (int i = 0; i < seekbars.length; i++) {
                final int index = i;
                int progress;
                switch (i) {
                    case 0:
                        // Starts at sharpness times 100, truncated; 0.3 shows as 30.
                        progress = (int) (params.sharpness * 100);
                        break;
                    default:
                        progress = 0;
                        break;
                }
                labels[i].setText(String.valueOf(progress));
                seekbars[i].setProgress(progress);
                seekbars[i].setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBarSimple seekbar, int progress2) {
                        switch (index) {
                            case 0:
                                // Progress 30 stores 0.3, then the page switch and switchView are
                                // turned on and the frame is re-rendered.
                                params.sharpness = progress2 * 1.0f / 100;
                                break;
                        }
                        labels[index].setText(String.valueOf(progress2));
                        CameraSettings.filterParams.putNestedEntry(store, 2, 8, o.id, o.id, params, o.vip);
                        view.setChecked(true);
                        checkSwitch(ColorAdjustPageAdapter.this);
                        Camera2Activity.applyFilters(((Camera2ActivityCallback) host).activity);

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarSimple seekbar, int progress2) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBarSimple seekbar, int progress2) {

                    }
                });
            }
        }

    }

}
