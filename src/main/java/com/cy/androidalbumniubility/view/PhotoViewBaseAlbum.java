/*
 * Configures a PhotoView for album previews: a zoom range from 0.04 to 30, fit-center scaling and
 * a default picture, with URI loading forbidden.
 */
package com.cy.androidalbumniubility.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cy.androidalbumniubility.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewBaseAlbum extends PhotoView {
    public PhotoViewBaseAlbum(Context context) {
        this(context, null);
    }
    public PhotoViewBaseAlbum(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaximumScale(30);
        setMinimumScale(0.04f);
        // Removing the attacher's layout listener stops PhotoView from recomputing the image fit
        // when the view's bounds change.
        removeOnLayoutChangeListener(getAttacher());
        setImageResource(R.drawable.default_pic);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public final void setImageURI(Uri uri) {
        // Final and throwing, so images must arrive through the bitmap, drawable or resource
        // setters instead.
        throw new RuntimeException("Don't use setImageURI");
    }
}
