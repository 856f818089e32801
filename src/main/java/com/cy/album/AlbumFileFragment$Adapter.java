/*
 * Binds folder rows and native-ad rows for the album folder list, and drives the fragment's
 * multi-select mode. Rows whose item is null get the ad layout and have an ad requested into them;
 * other rows show the folder name and file count. Selection state lives in the fragment: the
 * visibility of its menu layout decides whether rows show a checkbox or a menu icon, and its
 * checkeds array, keyed by adapter position, decides which boxes are ticked. A long press enters
 * select mode, and a tap opens the folder's contents.
 */
package com.cy.album;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterUtils;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.base.BaseActivity;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import model.FileFolder;

public class AlbumFileFragment$Adapter extends SimpleAdapter<FileFolder> {

    /**
     * Owning fragment, read on every bind and click for its menu layout, selection array, activity
     * and overall flag.
     */
    public final AlbumFileFragment fragment;

    public AlbumFileFragment$Adapter(AlbumFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemLayoutID(int position, FileFolder bean) {
        // A null item marks a native ad slot
        if (bean == null) {
            return R.layout.item_ad_native;
        } else {
            return R.layout.item_filefolder;
        }
    }

    @Override
    public void bindDataToView(RecyclerView.ViewHolder holder, int position, FileFolder bean) {
        BaseViewHolder baseAdapterHelper = (BaseViewHolder) holder;
        if (bean == null) {
            // The row's root view becomes the ad container; the fragment's showNativeAd makes the
            // request.
            AlbumFileFragment.showNativeAd(fragment, fragment.activity, position, (ViewGroup) baseAdapterHelper.itemView);
        } else {
            baseAdapterHelper.setText(R.id.tv_name, bean.name);
            String count = String.valueOf(bean.count);
            baseAdapterHelper.setText(R.id.tv_count, count);

            // Select mode is signalled only by the menu bar being visible, so each bind re-reads
            // it instead of keeping a flag in the adapter.
            boolean isMenuVisible = fragment.menuLayout.getVisibility() == View.VISIBLE;
            if (isMenuVisible) {
                ImageViewSelector checkBox = baseAdapterHelper.getView(R.id.ivs_check);
                checkBox.setVisibility(View.VISIBLE);
                baseAdapterHelper.setGone(R.id.iv_menu);

                checkBox.setOnCheckedChangeListener(new FileItemSelectListener(this, position));
                // A row is ticked when its position is a key in checkeds; the stored value plays
                // no part.
                checkBox.setChecked(fragment.checkeds.get(position) != null);
            } else {
                baseAdapterHelper.setGone(R.id.ivs_check);
                baseAdapterHelper.setVisible(R.id.iv_menu);
            }

            // Set in both branches, so the menu icon keeps its click handler even while it is
            // hidden.
            baseAdapterHelper.setOnClickListener(R.id.iv_menu, new FileMenuClickListener(this, bean));
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, FileFolder bean) {
        BaseViewHolder baseAdapterHelper = (BaseViewHolder) holder;
        // Ad rows (null items) ignore taps; folder rows open with the folder's name, path and
        // overall flag as extras.
        if (bean != null) {
            fragment.startActivity(fragment.newIntent(FolderFileActivity.class).putExtra("INTENT_KEY_FOLEDER_NAME", bean.name)
                    .putExtra("INTENT_KEY_FOLEDER_PATH", bean.path)
                    .putExtra("KEY_IS_OVERALL", fragment.isOverall));
        }
    }

    @Override
    public void onItemLongClick(BaseViewHolder baseAdapterHelper, int position, FileFolder bean) {
        if (bean != null) {
            boolean isMenuVisible = fragment.menuLayout.getVisibility() == View.VISIBLE;
            // A long press only enters select mode; once the bar is shown it does nothing, and
            // selection is changed through the checkboxes.
            if (!isMenuVisible) {
                FilterUtils.vibrate(fragment.activity);
                ((BaseActivity) fragment.activity).addBackListener(new AlbumFileBackListener(this));

                fragment.menuLayout.setVisibility(View.VISIBLE);
                // The pressed folder becomes the first selection, so a long press on position 3
                // shows the bar with a count of 1.
                fragment.checkeds.put(position, "");
                fragment.countText.setText(fragment.activity.getResources().getString(R.string.chosen) + fragment.checkeds.size() + fragment.activity.getResources().getString(R.string.item));

                // A full refresh makes every visible row swap its menu icon for a checkbox.
                notifyDataSetChanged();
            }
        }
    }
}
