/*
 * Bottom sheet listing one on/off row per filter parameter group, then an optional sticker row and
 * a watermark row, each with a switch. The constructor sets up a full-width window docked at the
 * bottom and builds the adapter. It fills the adapter's list from CameraSettings.filterParams and
 * the sticker view, then refreshes once at the end. Each bound row gives its switch a
 * ResetSwitchListener holding this dialog and that row's item, so switch changes flow back through
 * this object.
 */
package com.cy.module_camera.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.dialog.BaseDialog;
import com.cy.module_camera.R;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.VerticalRecyclerView;
import com.cy.switchbuttonniubility.SimpleSwitchButton;

import json.ConfigStore;
import filter.ResetFilterItem;
import app.editor.ParamTree;
import settings.CameraSettings;

/**
 * 重置滤镜底部dialog
 */
public class DialogResetFilter extends BaseDialog {
    /**
     * Created by the field initializer, which runs before the constructor body, so it already
     * exists when the row loop passes it to getChildTree and hasOpenVip.
     */
    public ConfigStore filterState = new ConfigStore();//重置滤镜options
    /**
     * Stored as the reference the caller passed, so later changes the caller makes to this map are
     * seen here too.
     */
    public SparseArray<FilterToggleListener> switchItems;
    public DialogFilterEdit filterListener;
    public DialogFilterEdit.CameraHost host;

    public static abstract class FilterToggleListener {
        public FilterToggleListener(int key) {
        }

        public abstract void onToggle(boolean isOpen);
    }

    public DialogResetFilter(Context context, final WatermarkStickerView stickerView, SparseArray<FilterToggleListener> filterToggleListeners, DialogFilterEdit filterDialog, DialogFilterEdit.CameraHost host) {
        super(context, 0);
        this.switchItems = filterToggleListeners;
        this.filterListener = filterDialog;
        this.host = host;
        setLayout2(R.layout.dialog_reset_filter);
        setGravity2(Gravity.BOTTOM);
        setAnimationStyle(5);
        setDimAmount(0f);
        // Full width and content height, together with the bottom gravity above, dock the panel to
        // the screen's bottom edge.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setLayout(layoutParams.width, layoutParams.height);

        Window window = getWindow();
        // Lets the window lay out under the system bars. The flags are then read back below and
        // widened with fullscreen and sticky immersive, so the status bar stays hidden while the
        // sheet is open.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Cutout modes exist only from API 28; short-edges lets the window draw into the cutout
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        View decorView = window.getDecorView();
        int tempFlags = decorView.getSystemUiVisibility();
        tempFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        tempFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        tempFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(tempFlags);


        final SimpleAdapter<ResetFilterItem> adapter = new SimpleAdapter<ResetFilterItem>() {
            @Override
            public int getItemLayoutID(int viewType, ResetFilterItem item) {
                return R.layout.item_dialog_reset_filter;
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position, final ResetFilterItem item) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;

            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder viewHolder, int position, final ResetFilterItem item) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // The title comes from the row key through CameraSettings.getMenuTitle, so every
                // key added below, including 6 and 7, needs a title there.
                holder.setText(R.id.tv_name, DialogResetFilter.this.getContext().getResources().getString(CameraSettings.getMenuTitle(item.key)));
                if (item.vip)
                    holder.setVisible(R.id.iv_vip);
                else
                    holder.setGone(R.id.iv_vip);
                SimpleSwitchButton simpleSwitchButton = (SimpleSwitchButton) holder.getView(R.id.SimpleSwitchButton);
                simpleSwitchButton.setChecked(item.open);
                // A fresh listener on each bind, so a recycled row's switch reports against the
                // item it now shows, not the one it showed before.
                simpleSwitchButton.setOnCheckedChangeListener(new ResetSwitchListener(DialogResetFilter.this, item));
            }
        };
        VerticalRecyclerView verticalRecyclerView = (VerticalRecyclerView) findViewById(R.id.VerticalRecyclerView);
        verticalRecyclerView.setAdapter(adapter);
        // One row per entry in the filter parameter map, in that map's key order.
        for (Integer key : CameraSettings.filterParams.getMapParamsBean().keySet()) {
            ResetFilterItem resetFilterItem = new ResetFilterItem();
            resetFilterItem.key = key;
            ParamTree.ParamEntry paramEntry = CameraSettings.filterParams.getMapParamsBean().get(key);
            resetFilterItem.open = paramEntry.isOpen();
            // The row's vip flag is set when this entry's child tree, read through filterState,
            // has an open vip parameter according to ParamTree.hasOpenVip.
            ParamTree tree = CameraSettings.filterParams.getChildTree(filterState, key, paramEntry.getTypeFilter(), ParamTree.class);
            boolean hasOpenVip = ParamTree.hasOpenVip(filterState, tree);
            resetFilterItem.vip = hasOpenVip;
            adapter.list.add(resetFilterItem);
        }
        // The sticker row appears only when at least one sticker exists; with none, the list goes
        // straight from the filter rows to the watermark row.
        if (stickerView.getListSticker().size() > 0) {
            ResetFilterItem resetFilterItem = new ResetFilterItem();
            resetFilterItem.key = 6;
            resetFilterItem.vip = false;
            resetFilterItem.open = stickerView.stickersEnabled;
            adapter.list.add(resetFilterItem);
        }
        // The watermark row is always added last and always flagged vip; its switch starts at the
        // sticker view's current watermark visibility.
        ResetFilterItem resetFilterItem = new ResetFilterItem();
        resetFilterItem.key = 7;
        resetFilterItem.vip = true;
        resetFilterItem.open = stickerView.isWatermarkShown();
        adapter.list.add(resetFilterItem);
        // Items are added straight to adapter.list, so one notify after all the adds refreshes the
        // list.
        adapter.notifyDataSetChanged();
    }
}
