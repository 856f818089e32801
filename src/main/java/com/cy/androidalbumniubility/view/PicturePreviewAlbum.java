/*
 * Shows one picture in one of two zoomable views, with only one attached to the frame at a time. A
 * PhotoViewBaseAlbum shows bitmaps and drawables, and a lazily created SubsamplingScaleImageView
 * shows images loaded from a path. Each image setter first switches mode, which clears the frame,
 * attaches the right child and resets it to the default picture. Only then does it set the real
 * image. usePhotoView records the current mode and decides which child receives click listeners.
 */
package com.cy.androidalbumniubility.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.androidalbumniubility.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * 1、使用PhotoView
 * 2、使用SubsamplingScaleImageView
 *
 */
public class PicturePreviewAlbum extends FrameLayout {
    public PhotoViewBaseAlbum photoView;
    public SubsamplingScaleImageView subsamplingView;
    /**
     * Stays true until setImagePath or setUsePhotoView(false) runs; until then subsamplingView is
     * null.
     */
    public boolean usePhotoView=true;
    public PicturePreviewAlbum(@NonNull Context context) {
        this(context, null);
    }
    public PhotoViewBaseAlbum getPhotoViewBaseAlbum(){
        return photoView;
    }
    public SubsamplingScaleImageView getSubsamplingScaleImageView(){
        // Returns null until the first switch to the subsampling mode creates the view.
        return subsamplingView;
    }
    public PicturePreviewAlbum(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        photoView=new PhotoViewBaseAlbum(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(photoView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setImageResource(R.drawable.default_pic);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Only the child attached for the current mode gets the listener, and it is not copied
        // over on a later switch, so set it again after changing modes.
        if(usePhotoView){
            photoView.setOnClickListener(l);
        }else{
            subsamplingView.setOnClickListener(l);
        }
    }

    public void setImageBitmap(Bitmap bitmap){
        setUsePhotoView(true);
        photoView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable){
        setUsePhotoView(true);
        photoView.setImageDrawable(drawable);
    }

    public void setImagePath(String path){
        setUsePhotoView(false);
        subsamplingView.setImage(ImageSource.uri(path));
    }

    //切换显示PhotoView或SubsamplingScaleImageView
    public void setUsePhotoView(boolean usePhotoView){
        this.usePhotoView=usePhotoView;
        // Clearing first keeps exactly one child in the frame, while the detached view stays in
        // its field for reuse on the next switch.
        removeAllViews();
        if(usePhotoView){
            addView(photoView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Every switch shows the default picture, so the real image must be set after
            // switching, as setImageBitmap and setImageDrawable do.
            photoView.setImageResource(R.drawable.default_pic);
        }else{
            if(subsamplingView==null){
                // Created once and then reused; the max scale is reapplied on every switch.
                subsamplingView=new SubsamplingScaleImageView(getContext());
            }
            subsamplingView.setMaxScale(1000);
            addView(subsamplingView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // setImagePath replaces this placeholder right after the switch.
            subsamplingView.setImage(ImageSource.resource(R.drawable.default_pic));
        }
    }
}
