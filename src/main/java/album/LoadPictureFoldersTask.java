/*
 * Loads the picture folders off the caller's thread and hands them to callback. onGranted, the
 * hook ToastDeniedHandler calls, submits a ThreadUtils BackgroundTask to the shared executor;
 * doInBackground asks MediaLoader for the folders and onPostExecute passes the list on.
 */
package album;

import android.content.Context;

import com.cy.androidalbumniubility.R;
import com.cy.router.utils.ThreadUtils;

import java.util.List;

import app.album.MediaLoader;
import callback.ItemsCallback;
import model.AlbumFolder;
import permission.ToastDeniedHandler;

/**
 * Loads the picture folders through MediaLoader.getImageFolders after the permission is granted
 * and hands them to the callback.
 */
public class LoadPictureFoldersTask extends ToastDeniedHandler {
    public final MediaLoader loader;
    public final ItemsCallback callback;

    public LoadPictureFoldersTask(MediaLoader loader, Context context, ItemsCallback callback) {
        super(context);
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        ThreadUtils.BackgroundTask<Object> task = new ThreadUtils.BackgroundTask<Object>() {
            @Override
            public Object doInBackground() {
                // The name for the combined all-pictures folder comes from the string resource
                // all_pic_folder_name, so it follows the device language; context comes from the
                // superclass.
                return loader.getImageFolders(context, context.getResources().getString(R.string.all_pic_folder_name));
            }

            @Override
            public void onPostExecute(Object result) {
                // The Object result is cast back to List<AlbumFolder>; nothing checks the element
                // type at run time.
                callback.onItems((List<AlbumFolder>) result);
            }
        };
        // A new task is submitted on each grant, so folders are reloaded every time.
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(task);
    }
}
