/*
 * PhotoView with a wide zoom range (0.04 to 30), a placeholder image and fit-centre scaling. Its
 * attacher is removed as a layout-change listener, and setImageURI always throws, so images have
 * to be set as bitmaps, drawables or resources.
 */
package com.eltetia.library_picture_editor.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.cy.router.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewBase extends PhotoView {
     public PhotoViewBase(Context context) {
        this(context, null);
    }

    public PhotoViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaximumScale(30);
        setMinimumScale(0.04f);
        removeOnLayoutChangeListener(getAttacher());
        setImageResource(R.drawable.default_pic);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public final void setImageURI(Uri uri) {
        throw new RuntimeException("Don't use setImageURI");
    }
}
