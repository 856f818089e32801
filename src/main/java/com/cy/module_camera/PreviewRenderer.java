/*
 * Abstract GLSurfaceView.Renderer base that declares no members of its own.
 */
package com.cy.module_camera;

import android.opengl.GLSurfaceView;

public abstract class PreviewRenderer implements GLSurfaceView.Renderer {
}
