// Stand-in for PhotoView's attacher (com.github.chrisbanes.photoview, not on Maven Central): keeps
// the zoom limits; on a layout change the image view's own scale type fits the image again.
package com.github.chrisbanes.photoview;

import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnLayoutChangeListener {
    final ImageView imageView;
    float minimumScale = 1f;
    float maximumScale = 3f;

    PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
