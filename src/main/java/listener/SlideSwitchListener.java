package listener;

import android.app.Activity;
import android.view.ViewGroup;

import com.cy.androidalbumniubility.R;
import com.cy.slidemenuvertical.SlidingMenuVertical;

import app.album.MediaLoader;
import pager.AudioPageViewHolder;
import r1.AdEventListener;

/**
 * The picker preview's sliding ad panel: when it closes, the picker's caller may put an ad into
 * the panel's container.
 */
public class SlideSwitchListener implements SlidingMenuVertical.OnSwitchListener {
    public final Activity activity;
    public final AudioPageViewHolder holder;

    public SlideSwitchListener(Activity activity, AudioPageViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onScroll(boolean isClose, int x, int y, int range) {
    }

    @Override
    public void onSwitch(boolean isClose) {
        AdEventListener callback = MediaLoader.InstanceHolder.instance.lifecycleCallback;
        if (isClose && callback != null) {
            callback.onAdReady((ViewGroup) holder.getView(R.id.layout_ad));
        }
    }
}
