/*
 * Deletes, one at a time, each document that loader.queryDocuments returns for path. It runs as a
 * LifecycleUtils.DestroyCallback. The loop checks the inherited cancelled flag before each file,
 * so a cancel stops the work between deletions and does not interrupt one already started.
 */
package app.album;

import androidx.activity.ComponentActivity;

import com.cy.router.utils.LifecycleUtils;

import java.util.List;

import model.FileItem;

public class ActivityFolderBatchRunner extends LifecycleUtils.DestroyCallback {
    public final MediaLoader loader;
    public final ComponentActivity activity;
    public final String path;

    public ActivityFolderBatchRunner(MediaLoader loader, ComponentActivity activity, String path) {
        super();
        this.loader = loader;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onRun() {
        List<FileItem> list = loader.queryDocuments(activity, path);
        for (int i = 0; i < list.size(); i++) {
            // The flag is read once per item, so with five documents and a cancel after the second
            // deletion, items three to five are left in place.
            if (cancelled) {
                break;
            }
            loader.deleteFileNested(activity, list.get(i).path);
        }
    }
}
