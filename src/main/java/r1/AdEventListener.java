package r1;

import android.view.ViewGroup;

import java.util.List;

import model.FolderItem;

/**
 * What the caller of the media picker hands it through MediaLoader: the picked entries come back
 * in onListReady, onAdReady offers the picker's ad container, and onDestroy runs when the caller
 * goes away.
 */
public abstract class AdEventListener {
    public final int type;

    public AdEventListener(int type) {
        this.type = type;
    }

    public abstract void onListReady(List<FolderItem> list);

    public abstract void onAdReady(ViewGroup container);

    public abstract void onDestroy();

    /**
     * The picker's preview moved to another page.
     */
    public void onPageSelected() {
    }
}
