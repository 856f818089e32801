/*
 * After permission is granted, runs loader.queryVideos for path on the shared background executor.
 * It then passes the returned list to callback.onResult in onPostExecute.
 */
package app.album;

import android.content.Context;

import com.cy.router.utils.ThreadUtils;

import java.util.List;

import permission.ToastDeniedHandler;

public class FolderListLoader extends ToastDeniedHandler {
    public final MediaLoader loader;
    public final String path;
    public final ListCallback callback;

    public FolderListLoader(MediaLoader loader, Context context, String path, ListCallback callback) {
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
                return loader.queryVideos(FolderListLoader.this.context, path);
            }

            @Override
            public void onPostExecute(Object result) {
                // Raw List and ListCallback types, so element types are not checked here; the list
                // is forwarded exactly as loader.queryVideos returned it.
                List list = (List) result;
                callback.onResult(list);
            }
        };
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(task);
    }
}
