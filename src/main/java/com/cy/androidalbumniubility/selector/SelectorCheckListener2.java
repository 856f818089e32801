/*
 * Handles checking and unchecking one media item in the selector grid, sharing selection state
 * with MediaIndex and the limit with MediaLoader. A check is refused with a toast when
 * getAllEntries() already holds mode entries. Otherwise the shade is shown and the item is stored
 * in imageEntries by path. In single-select mode (mode 1) the selection goes straight to the
 * loader's lifecycleCallback, and the activity may close. Every other path ends by posting
 * "KEY_SELECT".
 */
package com.cy.androidalbumniubility.selector;

import com.cy.androidalbumniubility.R;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.utils.ToastUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.album.MediaIndex;
import app.album.MediaLoader;

import r1.AdEventListener;

import event.BusEvent;

import model.FolderItem;
import model.MediaItem;

public class SelectorCheckListener2 implements ImageViewSelector.ImageViewSelectorListener {
    public final SelectorImageVideoFragment parent;
    public final MediaItem item;
    public final ImageViewSelector selector;
    public final BaseViewHolder holder;

    public SelectorCheckListener2(SelectorImageVideoFragment parent, MediaItem item, ImageViewSelector selector, BaseViewHolder holder) {
        this.parent = parent;
        this.item = item;
        this.selector = selector;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector selector, boolean isChecked) {
        item.checked = isChecked;
        if(isChecked){
            if(MediaIndex.InstanceHolder.INSTANCE.getAllEntries().size()== MediaLoader.InstanceHolder.instance.mode){
                this.selector.setChecked(false);
                ToastUtils.showToast(parent.activity,parent.getResources().getString(R.string.toast_max_pic_select)+MediaLoader.InstanceHolder.instance.mode);
            }else{    //选中，显示遮罩层
                holder.setVisible(R.id.view_shade);
                MediaIndex.InstanceHolder.INSTANCE.imageEntries.put(item.path,item);
                MediaLoader loader = MediaLoader.InstanceHolder.instance;
                //单选时直接回调结果
                if(loader.mode==1){
                    List<FolderItem> lisPhotoGroups = MediaIndex.InstanceHolder.INSTANCE.getAllEntries();
                    AdEventListener lifecycleCallback=loader.lifecycleCallback;
                    if(lifecycleCallback!=null){
                        lifecycleCallback.onListReady(lisPhotoGroups);
                    }
                    // Only the check mark is cleared here; the entry put into imageEntries above
                    // stays in the map.
                    selector.setChecked(false);
                    // enabled decides whether the hosting activity closes after the single pick.
                    if(MediaLoader.InstanceHolder.instance.enabled){
                        parent.activity.finish();
                    }
                    // Returning here skips the KEY_SELECT post below for the single-select case.
                    return;
                }
            }
        } else {    //取消选中，隐藏遮罩层
            holder.setGone(R.id.view_shade);
            MediaIndex.InstanceHolder.INSTANCE.imageEntries.remove(item.path);
        }
        EventBus.getDefault().post(new BusEvent<>("KEY_SELECT", 0));
    }
}
