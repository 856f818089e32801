/*
 * A GLSurfaceView that asks for an OpenGL ES 3 context and keeps the FrameRenderer it is given so
 * callers can get it back.
 */
package com.cy.library_media.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import gl.render.FrameRenderer;

public class VideoGLSurfaceView extends GLSurfaceView {
    public VideoGLSurfaceView(Context context) {
        this(context, null);
    }

    public VideoGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before setRenderer, which the constructor guarantees.
        setEGLContextClientVersion(3);
    }

    public FrameRenderer renderer;

    public FrameRenderer getRenderer() {
        return renderer;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * GLSurfaceView allows setRenderer only once per view, so a second call throws
     * IllegalStateException.
     */
    public void setRendererEngine(FrameRenderer render) {
        renderer = render;
        setRenderer(render);
    }
}
