/*
 * Confirmation handler for deleting the media item shown at one pager index. On confirm it asks
 * MediaLoader to delete the file. When deletion completes, it may show an interstitial, removes
 * the item from the pager adapter, and posts a delete event with the index when isOverall is set.
 * It then closes the screen if nothing is left, or rebuilds the pager and returns to the same
 * index. Cancel does nothing.
 */
package app.album.ui;

import android.view.View;

import com.cy.album.ImageVideoPreviewActivity;
import com.cy.router.dialog.DialogAsk;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import ads.router.AdManager;

import app.album.MediaLoader;
import app.album.TaskCallback;

import model.MediaItem;
import event.BusEvent;

public class ImageDeleteConfirm implements DialogAsk.AskListener {

    public final ImageVideoPreviewActivity activity;
    public final MediaItem item;
    public final int index;

    public ImageDeleteConfirm(ImageVideoPreviewActivity activity, MediaItem item, int index) {
        this.activity = activity;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onConfirm(View view) {
        // Everything after the delete runs in the completion callback, so the pager changes only
        // once deleteFile reports completion.
        MediaLoader.InstanceHolder.instance.deleteFile(activity, item.path, new TaskCallback() {
            @Override
            public void onComplete() {
                AdManager.Holder.INSTANCE.showInterstitialIfDue(activity);
                activity.pagerAdapter.items.remove(index);
                if (activity.isOverall) {
                    // Subscribers get the pager index, not the file path, so their own list must
                    // line up with the pager's order.
                    BusEvent<Integer> event = new BusEvent<>("KEY_EVENT_FILE_DELETE", index);
                    EventBus.getDefault().post(event);
                }
                if (activity.pagerAdapter.items.size() == 0) {
                    // The pager may lay out once more before the screen closes, so it is told.
                    activity.pagerAdapter.notifyDataSetChanged();
                    activity.finish();
                } else {
                    // Re-attach the adapter so the pager rebuilds its pages after the removal.
                    ArrayList remainings = new ArrayList<>();
                    remainings.addAll(activity.pagerAdapter.items);
                    activity.pagerAdapter.reset();
                    activity.viewPager.setAdapter(activity.pagerAdapter);
                    activity.pagerAdapter.items.addAll(remainings);
                    activity.pagerAdapter.notifyDataSetChanged();
                    // Index now holds the item that followed the deleted one; deleting index 2 of
                    // 5 shows the former fourth item, with no page animation.
                    activity.viewPager.setCurrentItem(index, false);
                }
            }
        });
    }

    @Override
    public void onCancel(View view) {
        // ignore
    }
}
