package callback;

import android.content.Context;

import com.cy.androidalbumniubility.R;

import java.util.List;

/**
 * Receives the folders a loader found, on the main thread. target is the Context the loaders read
 * their labels from.
 */
public abstract class ItemsCallback<T> {
    public Object target;

    public ItemsCallback(Context context) {
        target = context;
    }

    /**
     * The name of the leading "all videos" entry.
     */
    public String getKey() {
        return ((Context) target).getResources().getString(R.string.all_video_folder_name);
    }

    public void onItems(List<T> items) {
        onLoaded(items);
    }

    public abstract void onLoaded(List<T> items);
}
