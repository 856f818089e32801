/*
 * Reads the media store's mini thumbnail for one video id in doInBackground, then in onPostExecute
 * passes the bitmap to the callback, or calls the callback's onStart when no bitmap came back.
 */
package app.album;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;

import com.cy.router.utils.ThreadUtils;

public class VideoThumbnailJob extends ThreadUtils.BackgroundTask {
    private final BitmapCallback listener;
    private final ComponentActivity activity;
    private final long id;

    public VideoThumbnailJob(MediaLoader mediaLoader, ComponentActivity activity, long id, BitmapCallback listener) {
        this.activity = activity;
        this.id = id;
        this.listener = listener;
    }

    @Override
    public Object doInBackground() {
        // The Images MINI_KIND constant is passed, which has the same value as the Video one. The
        // null options argument leaves decoding at its defaults.
        return MediaStore.Video.Thumbnails.getThumbnail(activity.getContentResolver(), id,
                MediaStore.Images.Thumbnails.MINI_KIND, null);
    }

    @Override
    public void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // A null result goes to onStart instead of onBitmapReady, the same as in the image job.
        if (bitmap != null)
            listener.onBitmapReady(bitmap);
        else
            listener.onStart();
    }
}
