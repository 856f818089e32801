package loader;

import android.content.Context;

import com.cy.router.utils.ThreadUtils;

import java.util.List;

import app.album.ListCallback;
import app.album.MediaLoader;
import model.MediaItem;

/**
 * Run on a worker thread: queries the pictures and videos of one folder and hands them to the
 * callback on the main thread.
 */
public class FolderLoadTask implements Runnable {
    public final MediaLoader loader;
    public final Context context;
    public final String path;
    public final ListCallback<MediaItem> callback;

    public FolderLoadTask(MediaLoader loader, Context context, String path, ListCallback<MediaItem> callback) {
        this.loader = loader;
        this.context = context;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        final List<MediaItem> list = loader.queryImagesAndVideos(context, path);
        ThreadUtils.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(list);
            }
        });
    }
}
