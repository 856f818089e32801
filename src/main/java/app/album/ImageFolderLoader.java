/*
 * After permission is granted, loads folders on the shared background executor by calling
 * MediaLoader.getVideoFolders. The callback key serves as the name of the aggregate entry. The
 * resulting AlbumFolder list is delivered to callback.onItems in onPostExecute.
 */
package app.album;

import android.content.Context;

import com.cy.router.utils.ThreadUtils;

import java.util.List;

import callback.ItemsCallback;
import model.AlbumFolder;
import permission.ToastDeniedHandler;

public class ImageFolderLoader extends ToastDeniedHandler {
    public final MediaLoader loader;
    public final ItemsCallback callback;

    public ImageFolderLoader(MediaLoader loader, Context context, ItemsCallback callback) {
        super(context);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        ThreadUtils.BackgroundTask<Object> task = new ThreadUtils.BackgroundTask<Object>() {
            @Override
            public Object doInBackground() {
                MediaLoader loader = ImageFolderLoader.this.loader;
                Context context = ImageFolderLoader.this.context;
                // The key is read on the background thread and doubles as the display name that
                // getVideoFolders receives for its aggregate entry.
                String albumsKey = callback.getKey();
                return MediaLoader.getVideoFolders(loader, context, albumsKey);
            }

            @Override
            public void onPostExecute(Object result) {
                // Unchecked cast; the object is whatever getVideoFolders returned.
                List<AlbumFolder> albumFolders = (List<AlbumFolder>) result;
                callback.onItems(albumFolders);
            }
        };
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(task);
    }
}
