/*
 * Frame that shows one of two image viewers at a time: a PhotoViewBase for bitmaps and drawables,
 * or a SubsamplingScaleImageView for file paths. Each setter first switches the mode through
 * setUsePhotoView, which swaps the child view and resets it to the placeholder, and then loads the
 * image. usePhotoView records the current mode, so click listeners go to whichever view is
 * showing.
 */
package com.eltetia.library_picture_editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.router.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class PicturePreview extends FrameLayout {
    public PhotoViewBase photoView;
    /**
     * Created lazily the first time path mode is chosen; until then it is null, and so is the
     * getter's result.
     */
    public SubsamplingScaleImageView subsamplingView;
    public boolean usePhotoView = true;

    public PicturePreview(@NonNull Context context) {
        this(context, null);
    }

    public PicturePreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        photoView = new PhotoViewBase(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setImageResource(R.drawable.default_pic);
    }

    public PhotoViewBase getPhotoViewBase() {
        return photoView;
    }

    public SubsamplingScaleImageView getSubsamplingScaleImageView() {
        return subsamplingView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        setUsePhotoView(true);
        photoView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        setUsePhotoView(true);
        photoView.setImageDrawable(drawable);
    }

    /**
     * The mode switch must come first: it creates subsamplingView when needed and sets the
     * placeholder, which setImage then replaces.
     */
    public void setImagePath(String path) {
        setUsePhotoView(false);
        subsamplingView.setImage(ImageSource.uri(path));
    }

    /**
     * Only the current child gets the listener. After a later mode switch the other view has no
     * listener, so it must be set again.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        if (usePhotoView) photoView.setOnClickListener(l);
        else subsamplingView.setOnClickListener(l);
    }

    public void setUsePhotoView(boolean usePhotoView) {
        this.usePhotoView = usePhotoView;
        // Removing every child before adding one keeps a single viewer in the frame; both view
        // objects survive and are reused on later switches.
        removeAllViews();
        if (!usePhotoView) {
            if (subsamplingView == null) subsamplingView = new SubsamplingScaleImageView(getContext());
            subsamplingView.setMaxScale(1000);
            addView(subsamplingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            subsamplingView.setImage(ImageSource.resource(R.drawable.default_pic));
        } else {
            addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.setImageResource(R.drawable.default_pic);
        }
    }
}
