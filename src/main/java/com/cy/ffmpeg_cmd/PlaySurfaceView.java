/*
 * A SurfaceView that reports each surface size change to the native library, using the default
 * display's refresh rate, and then notifies an optional Java listener. The display is read once
 * from the WindowManager at construction.
 */
package com.cy.ffmpeg_cmd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class PlaySurfaceView extends SurfaceView {

    public PlaySurfaceView(Context context) {
        this(context, null);
    }

    public Display display;

    public SurfaceCallback callback;

    public void setCallbackSurface(SurfaceCallback sc) {
        callback = sc;
    }

    public PlaySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();

        getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            }

            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                PlaySurfaceView.this.getHolder().getSurface();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder,
                                       int format, int width, int height) {
                // The order matters: the native side gets the new size first, then the change
                // notification, and only after that is the Java callback invoked. A fixed format
                // value is passed rather than the holder's format argument.
                FFCMDUtils.onSurfaceSizeChanged(width, height, 353701890, display.getRefreshRate());
                FFCMDUtils.onSurfaceChanged_native();
                if (null != callback) {
                    callback.onSurfaceChanged(holder, format, width, height);
                }
            }
        });
    }

    /**
     * Receives the same arguments as SurfaceHolder.Callback.surfaceChanged, after the native side
     * has been updated.
     */
    public interface SurfaceCallback {
        void onSurfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height);
    }
}
