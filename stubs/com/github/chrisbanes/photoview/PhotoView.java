// Stand-in for PhotoView (com.github.chrisbanes.photoview, on JitPack only, not Maven Central): an
// image view with zoom limits and the attacher that re-fits the image when the view is laid out
// again. The pinch gestures of the library are not here.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        addOnLayoutChangeListener(attacher);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setMaximumScale(float maximumScale) {
        attacher.maximumScale = maximumScale;
    }

    public void setMinimumScale(float minimumScale) {
        attacher.minimumScale = minimumScale;
    }
}
