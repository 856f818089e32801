/*
 * Abstract binding type for the playback layout. Its constructor takes eleven views: the selector
 * image, the play surface, the seek bar, the camera, frame-step and picture images, the surface's
 * outer frame, and the played and duration texts. It forwards only the component, root and field
 * count to ViewDataBinding.
 */
package com.eltetia.module_media_editor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClipPlayLayoutBinding extends ViewDataBinding {

    public ClipPlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.cy.androidview.selectorview.ImageViewSelector ImageViewSelector, com.cy.ffmpeg_cmd.PlaySurfaceView PlaySurfaceView
            , com.cy.seekbarniubility.SeekBarSimple SeekBarSimple, android.widget.ImageView ivCamera
            , android.widget.ImageView ivCameraMore, android.widget.ImageView ivNextFrame
            , android.widget.ImageView ivPic, android.widget.ImageView ivPreviousFrame
            , android.widget.FrameLayout layoutPlaySurfaceViewOut, android.widget.TextView tvDuration
            , android.widget.TextView tvPlayed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
