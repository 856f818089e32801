/*
 * Handles the check box on one audio entry and keeps the shared audio selection in MediaIndex in
 * step with it. A check is refused when the selection already holds as many entries as
 * MediaLoader.mode, and a toast shows that limit. Otherwise the item is stored by its path. In
 * mode 1 the whole selection goes straight to the loader's callback and the screen may close.
 * Every other accepted change, and every uncheck, is announced with a KEY_SELECT bus event.
 */
package com.cy.androidalbumniubility.selector;

import com.cy.androidalbumniubility.R;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.base.BaseFragment;
import com.cy.router.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import app.album.MediaIndex;
import app.album.MediaLoader;

import event.BusEvent;

import r1.AdEventListener;

import model.AudioItem;
import model.FolderItem;

public class SelectorCheckListener implements ImageViewSelector.ImageViewSelectorListener {
    public final SelectorAudioFragment owner;
    public final AudioItem item;
    public final ImageViewSelector selector;

    public SelectorCheckListener(SelectorAudioFragment owner, AudioItem item, ImageViewSelector selector) {
        this.owner = owner;
        this.item = item;
        this.selector = selector;
    }

    @Override
    public void onCheckedChanged(ImageViewSelector view, boolean isChecked) {
        item.checked = isChecked;
        if (isChecked) {
            // mode is used as the selection limit here. With mode 9 and nine entries already
            // selected, the box is unchecked again and the toast text ends in 9.
            if (MediaLoader.InstanceHolder.instance.mode == MediaIndex.InstanceHolder.INSTANCE.getAllEntries().size()) {
                selector.setChecked(false);
                BaseFragment fragment = owner;
                String tip = owner.getResources().getString(R.string.toast_max_pic_select) + MediaLoader.InstanceHolder.instance.mode;
                ToastUtils.showToast(fragment.activity, tip);
            } else {
                Map<String, AudioItem> selectedAudios = MediaIndex.InstanceHolder.INSTANCE.audioEntries;
                // Entries are keyed by path, so checking the same file twice leaves one entry.
                selectedAudios.put(item.path, item);
                MediaLoader loader = MediaLoader.InstanceHolder.instance;
                // Mode 1 means a single pick finishes the selection. The list is handed over, the
                // box is reset, and the method returns before KEY_SELECT is posted.
                if (loader.mode == 1) {
                    List<FolderItem> entries = MediaIndex.InstanceHolder.INSTANCE.getAllEntries();
                    AdEventListener callback = loader.lifecycleCallback;
                    if (callback != null) {
                        callback.onListReady(entries);
                    }
                    view.setChecked(false);
                    if (MediaLoader.InstanceHolder.instance.enabled) {
                        owner.activity.finish();
                    }
                    return;
                }
            }
        } else {
            // Unchecking drops the entry by path. If the path is not in the map, nothing changes.
            MediaIndex.InstanceHolder.INSTANCE.audioEntries.remove(item.path);
        }
        EventBus.getDefault().post(new BusEvent<>("KEY_SELECT", 0));
    }
}
