/*
 * Keeps the shared selection in MediaIndex in step with one item's checkbox on the preview screen.
 * A check is refused and undone when the size of getAllEntries() already equals MediaLoader's
 * mode. Otherwise the item's shade overlay is shown and the item is stored in imageEntries under
 * its path. An uncheck hides the shade and removes that path. Both paths then rebuild the confirm
 * button label with the current count and post a "KEY_SELECT" event on the default EventBus.
 */
package com.cy.androidalbumniubility.selector;

import com.cy.androidalbumniubility.R;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import app.album.MediaIndex;
import app.album.MediaLoader;

import event.BusEvent;

import model.MediaItem;

public class PreviewCheckListener implements ImageViewSelector.ImageViewSelectorListener {
    public final SelectorImageVideoPreviewActivity parent;
    public final MediaItem item;
    public final ImageViewSelector selector;
    public final BaseViewHolder holder;

    public PreviewCheckListener(SelectorImageVideoPreviewActivity parent, MediaItem item, ImageViewSelector selector, BaseViewHolder holder) {
        this.parent = parent;
        this.item = item;
        this.selector = selector;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector selector, boolean isChecked) {
        item.checked = isChecked;
        if(isChecked){
            // mode acts as the selection limit: with mode 9 and 9 entries, a tenth check is undone
            // and the toast shows the limit message followed by 9.
            if(MediaIndex.InstanceHolder.INSTANCE.getAllEntries().size()== MediaLoader.InstanceHolder.instance.mode){
                this.selector.setChecked(false);
                parent.showToast(parent.getResources().getString(R.string.toast_max_pic_select)+MediaLoader.InstanceHolder.instance.mode);
            }else{    //选中，显示遮罩层
                holder.setVisible(R.id.view_shade);
                MediaIndex.InstanceHolder.INSTANCE.imageEntries.put(item.path,item);
            }
        } else {    //取消选中，隐藏遮罩层
            holder.setGone(R.id.view_shade);
            MediaIndex.InstanceHolder.INSTANCE.imageEntries.remove(item.path);
        }

        // The label is built after both branches, so it counts entries after this change; with
        // three entries it reads the confirm text followed by "(3)".
        StringBuilder ok = new StringBuilder();
        ok.append(parent.getResources().getString(com.cy.router.R.string.confirm)).append("(")
                .append(MediaIndex.InstanceHolder.INSTANCE.getAllEntries().size())
                .append(")");

        parent.confirmButton.setText(ok.toString());
        EventBus.getDefault().post(new BusEvent<>("KEY_SELECT", 0));
    }
}
