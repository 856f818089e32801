/*
 * A scalable frame layout holding a centred TextureView whose surface feeds a player chosen by
 * PlayerSelector. When the player reports the video size, the texture view is resized to fill the
 * screen width at the video's aspect ratio. If that would be taller than the usable height, it
 * shrinks to fit. The Surface wrapping the SurfaceTexture is created when the texture becomes
 * available and released when it is destroyed.
 */
package com.cy.library_media.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.router.utils.ScreenUtils;
import com.cy.router.view.FrameLayoutScale;

import app.player.AbstractPlayer;
import app.player.PlayerSelector;

public class SimpleNoMenuVideoView extends FrameLayoutScale {
    public TextureView textureView;

    public AbstractPlayer videoPlayer;

    public AbstractPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void setVideoPlayer(AbstractPlayer player) {
        this.videoPlayer = player;
    }

    public SimpleNoMenuVideoView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleNoMenuVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The player is created before textureView is assigned. The size listener reads
        // textureView, so it depends on size reports arriving after the constructor finishes.
        setVideoPlayer(new PlayerSelector(context, new AbstractPlayer.PlayerListener() {

            @Override
            public void onVideoSizeChanged(AbstractPlayer mp, int videoWidth, int videoHeight) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textureView.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth(getContext());
                // For example, screen width 1080 and a 1920x1080 video give a height of
                // 1080*1080/1920 = 607.
                layoutParams.height = (int) (layoutParams.width * videoHeight * 1f / videoWidth);

                // The usable height is the screen height minus the status bar and the system
                // navigation_bar_height dimension.
                int diff = ScreenUtils.getScreenHeight(getContext()) -
                        ScreenUtils.getStatusBarHeight(getContext());

                Resources resources = getContext().getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                diff -= resources.getDimensionPixelSize(resourceId);

                // If it is too tall, the height is capped and the width is recomputed from the
                // aspect ratio. For example, a 1080x1920 video at width 1080 needs a height of
                // 1920. With diff 1800 it becomes 1800 high and 1800*1080/1920 = 1012 wide.
                if (layoutParams.height > diff) {
                    layoutParams.height = diff;
                    layoutParams.width = (int) (diff * videoWidth * 1f / videoHeight);
                }
                textureView.requestLayout();
            }

            @Override
            public void onProgress(long cur, long total) {

            }

        }));

        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface currentSurface;

            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // A fresh Surface is made each time the texture becomes available, and the player
                // renders into it. It is paired with the release below.
                currentSurface = new Surface(surface);
                videoPlayer.setSurface(currentSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture.
                if (currentSurface != null) {
                    currentSurface.release();
                    currentSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Centring keeps equal margins when the video is narrower or shorter than this layout.
        layoutParams.gravity = Gravity.CENTER;
        addView(textureView, layoutParams);

    }
}
