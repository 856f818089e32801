/*
 * Receives a finished bitmap through onBitmapReady, with onStart as an optional hook that does
 * nothing by default.
 */
package app.album;

import android.graphics.Bitmap;

public abstract class BitmapCallback {
    public abstract void onBitmapReady(Bitmap bitmap);

    public void onStart() {
    }
}
