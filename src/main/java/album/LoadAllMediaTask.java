/*
 * Queries pictures and videos under path off the caller's thread and hands the resulting list to
 * callback. onGranted, the hook ToastDeniedHandler calls, builds a ThreadUtils BackgroundTask
 * whose doInBackground runs the MediaLoader query and whose onPostExecute delivers the result.
 */
package album;

import android.content.Context;

import com.cy.router.utils.ThreadUtils;

import java.util.List;

import app.album.ListCallback;
import app.album.MediaLoader;
import permission.ToastDeniedHandler;

/**
 * Queries the pictures and videos under path, newest first, after the permission is granted and
 * passes them to the callback.
 */
public class LoadAllMediaTask extends ToastDeniedHandler {
    /**
     * The loader, folder path and callback are fixed at construction and read later from the
     * background task.
     */
    public final MediaLoader loader;
    public final String path;
    public final ListCallback callback;

    public LoadAllMediaTask(MediaLoader loader, Context context, String path, ListCallback callback) {
        super(context);
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        ThreadUtils.BackgroundTask<Object> task = new ThreadUtils.BackgroundTask<Object>() {
            @Override
            public Object doInBackground() {
                // context is not declared here; it is the one passed to super(context) and is
                // reused for the query.
                return loader.queryImagesAndVideos(context, path);
            }

            @Override
            public void onPostExecute(Object result) {
                // The result arrives as Object from doInBackground, so it is cast back to a raw
                // List before delivery.
                callback.onResult((List) result);
            }
        };
        // Every call to onGranted builds and submits a new task, so a second grant runs the query
        // a second time.
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(task);
    }
}
