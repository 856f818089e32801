/*
 * Deletes, one at a time, each audio entry that loader.queryAudios returns for path, as a
 * LifecycleUtils.DestroyCallback. The inherited cancelled flag is checked before every file, so a
 * cancel stops the loop between deletions but lets a deletion already in progress finish.
 */
package app.album;

import androidx.activity.ComponentActivity;

import com.cy.router.utils.LifecycleUtils;

import java.util.List;

import model.AudioItem;

public class ActivityItemBatchRunner extends LifecycleUtils.DestroyCallback {
    public final MediaLoader loader;
    public final ComponentActivity activity;
    public final String path;

    public ActivityItemBatchRunner(MediaLoader loader, ComponentActivity activity, String path) {
        super();
        this.loader = loader;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onRun() {
        List<AudioItem> list = loader.queryAudios(activity, path);
        for (int i = 0; i < list.size(); i++) {
            // Checked per item: if it is set before the first pass, nothing is deleted at all.
            if (this.cancelled) {
                break;
            }
            loader.deleteFileNested(activity, list.get(i).path);
        }
    }
}
