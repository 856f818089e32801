/*
 * Deletes the audio shown in the player pager once the user confirms in the ask dialog. When the
 * file deletion completes, the item is removed from the adapter list, and a delete event is posted
 * if the player runs in the overall view. The screen then closes when no items remain; otherwise
 * the pager is rebuilt and returns to the same index. ViewPager clamps that index, so the item
 * after the deleted one shows, or the new last item if the deleted one was last.
 */
package com.cy.album;

import android.view.View;

import app.album.MediaLoader;
import app.album.TaskCallback;

import com.cy.router.dialog.DialogAsk;

import model.AudioItem;
import event.BusEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AudioDeleteClickListener implements View.OnClickListener {
    public final PlayerPagerAdapter outerRef;
    public final AudioItem item;
    /**
     * Index of the item in the adapter list when the page was bound; it is used both for removal
     * and as the event payload.
     */
    public final int position;

    public AudioDeleteClickListener(PlayerPagerAdapter adapter, AudioItem item, int position) {
        this.outerRef = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogAsk dialogAsk = outerRef.activity.getAskDialog();
        dialogAsk.setTitle(outerRef.activity.getResources().getString(R.string.confirm_delete));
        dialogAsk.listener = new DialogAsk.AskListener() {
            @Override
            public void onConfirm(View v) {
                MediaLoader.InstanceHolder.instance.deleteFile(outerRef.activity, item.path, new TaskCallback() {
                    @Override
                    public void onComplete() {
                        // Removes by index, so the position must still match the list. For
                        // example, deleting index 2 of 5 items leaves 4, and index 2 now holds the
                        // former index 3.
                        outerRef.activity.pagerAdapter.items.remove(position);
                        if (outerRef.activity.isOverall){
                            // OverallFragment rescans its media when it receives this key.
                            EventBus.getDefault().post(new BusEvent<>("KEY_EVENT_FILE_DELETE", position));
                        }
                        if (outerRef.activity.pagerAdapter.items.size() == 0) {
                            // The pager may lay out once more before the screen closes, so it is told.
                            outerRef.activity.pagerAdapter.notifyDataSetChanged();
                            outerRef.activity.finish();
                        } else {
                        // Re-attach the adapter so the pager rebuilds its pages after the removal
                        List<AudioItem> cache = new ArrayList<>();
                        // The remaining items are copied before reset and added back after the
                        // adapter is reattached, so the list survives whatever reset does to it.
                        cache.addAll(outerRef.activity.pagerAdapter.items);
                        outerRef.activity.pagerAdapter.reset();
                        outerRef.activity.viewPager.setAdapter(outerRef.activity.pagerAdapter);
                            outerRef.activity.pagerAdapter.items.addAll(cache);
                            outerRef.activity.pagerAdapter.notifyDataSetChanged();
                            // False jumps to the page without a scroll animation.
                            outerRef.activity.viewPager.setCurrentItem(position, false);
                        }
                    }
                });
            }

            @Override
            public void onCancel(View v) {

            }
        };
        dialogAsk.show();
    }
}
