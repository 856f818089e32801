/*
 * Deletes each picture and video the media store lists under one folder, one file at a time
 * through the loader's deleteFileNested, as a callback bound to a lifecycle.
 */
package app.album;

import androidx.activity.ComponentActivity;

import com.cy.router.utils.LifecycleUtils;

import java.util.List;

import model.MediaItem;

public class DeleteFolderTask extends LifecycleUtils.DestroyCallback {
    private final ComponentActivity activity;
    private final String folderPath;
    private final MediaLoader mediaLoader;

    public DeleteFolderTask(MediaLoader mediaLoader, ComponentActivity activity, String folderPath) {
        this.mediaLoader = mediaLoader;
        this.activity = activity;
        this.folderPath = folderPath;
    }

    @Override
    public void onRun() {
        List<MediaItem> datas = mediaLoader.queryImagesAndVideos(activity, folderPath);
        // The cancelled flag is tested before each file, so a stop takes effect between deletions.
        // Files go newest first, the order queryImagesAndVideos returns.
        for (int i = 0; i < datas.size() && !cancelled; i++) {
            mediaLoader.deleteFileNested(activity, datas.get(i).path);
        }
    }
}
