/*
 * Reads the media store's mini thumbnail for one image id in doInBackground, then in onPostExecute
 * passes the bitmap to the callback, or calls the callback's onStart when no bitmap came back.
 */
package app.album;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;

import com.cy.router.utils.ThreadUtils;

public class ImageThumbnailJob extends ThreadUtils.BackgroundTask {
    private final BitmapCallback listener;
    private final ComponentActivity activity;
    private final long id;

    public ImageThumbnailJob(MediaLoader mediaLoader, ComponentActivity activity, long id, BitmapCallback listener) {
        this.activity = activity;
        this.id = id;
        this.listener = listener;
    }

    @Override
    public Object doInBackground() {
        // MINI_KIND asks for the smaller stored thumbnail size. The null options argument leaves
        // decoding at its defaults.
        return MediaStore.Images.Thumbnails.getThumbnail(
                activity.getContentResolver(), id,
                MediaStore.Images.Thumbnails.MINI_KIND, null);
    }

    @Override
    public void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // A null result goes to onStart instead of onBitmapReady.
        if (bitmap != null)
            listener.onBitmapReady(bitmap);
        else
            listener.onStart();
    }
}
