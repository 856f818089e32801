/*
 * Preview sheet shown after a capture, with views for an image, a video, a GIF, a progress bar and
 * a share button; callers reach these views through the public fields. The dismiss handler stops
 * playback and releases the GIF, so the next show starts empty.
 */
package com.cy.module_camera.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cy.androidview.progress.VCutProgressView;
import com.cy.androidview.roundview.FrameLayoutRound;
import com.cy.dialog.BaseDialog;
import com.cy.module_camera.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 拍照/录制后预览
 */
public class DialogTaked extends BaseDialog {
    /**
     * Held here so the dismiss handler can recycle it; null when no GIF has been set.
     */
    public GifDrawable gifDrawable;
    public VCutProgressView progressView;
    public ImageView previewImage;
    public TextView shareView;
    public FrameLayoutRound frameLayout;
    public VideoView videoView;
    public GifImageView gifView;

    public interface ShareListener {
        void onShare();
    }

    /**
     * listener must not be null, because the share click calls onShare on it directly.
     */
    public DialogTaked(Context context, final ShareListener listener) {
        super(context, 0);
        setLayout2(R.layout.dialog_taked);
        setAnimationStyle(1);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setLayout(layoutParams.width, layoutParams.height);

        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShare();
            }
        });

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Each dismiss hides share, stops the video and detaches the GIF from its view
                // before recycling the drawable, then clears the field.
                shareView.setVisibility(View.GONE);
                videoView.stopPlayback();
                gifView.setImageDrawable(null);
                if (gifDrawable != null) {
                    gifDrawable.recycle();
                }
                gifDrawable = null;
            }
        });
        // Looked up after the dismiss handler is registered, which works because that handler only
        // runs on dismiss, after the constructor has finished.
        progressView = (VCutProgressView) findViewById(R.id.VCutProgressView);
        previewImage = (ImageView) findViewById(R.id.iv);
        shareView = (TextView) findViewById(R.id.tv_share);
        frameLayout = (FrameLayoutRound) findViewById(R.id.FrameLayoutRound);
        videoView = (VideoView) findViewById(R.id.VideoView);
        gifView = (GifImageView) findViewById(R.id.GifImageView);


    }
}
