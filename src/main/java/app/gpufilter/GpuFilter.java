/*
 * Base class for the app's GPUImage filters. It re-declares runOnDraw, setFloat and setPoint as
 * public so outside code can queue tasks and uniforms, adds a constructor that pairs a fragment
 * shader with the pass-through vertex shader, and names destroy as release.
 */
package app.gpufilter;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage 滤镜基类:把 runOnDraw、setFloat、setPoint 开放给 FilterUtils,release 即 destroy。
 */
public class GpuFilter extends GPUImageFilter {

    /**
     * Uses GPUImageFilter's pass-through shaders, for example when a subclass does all its drawing
     * through another filter.
     */
    public GpuFilter() {
        super();
    }

    public GpuFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    /**
     * Most subclasses use this one, since only their fragment stage differs.
     */
    public GpuFilter(String fragmentShader) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }

    /**
     * The overrides only call super; their purpose is to turn protected into public.
     */
    @Override
    public void runOnDraw(Runnable runnable) {
        super.runOnDraw(runnable);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }

    @Override
    public void setPoint(int location, PointF point) {
        super.setPoint(location, point);
    }

    /**
     * Same as destroy, so it must run on the GL thread like any other GPUImage release.
     */
    public void release() {
        destroy();
    }
}
