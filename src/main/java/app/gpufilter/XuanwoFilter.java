/*
 * Drives the library swirl shader from three public fields, written to their uniforms once in
 * onInitialized. Changing a field afterwards reaches the GPU only after the filter is initialised
 * again. center is in texture coordinates, so (0.5, 0.5) is the image middle.
 */
package app.gpufilter;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;

/** 旋涡:以 center 为中心、radius 内按 angle 扭转 */
public class XuanwoFilter extends GpuFilter {

    public float angle = 1f;
    public float radius = 0.5f;
    public PointF center = new PointF(0.5f, 0.5f);
    public int angleLocation;
    public int radiusLocation;
    public int centerLocation;

    public XuanwoFilter() {
        super(GPUImageSwirlFilter.SWIRL_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        angleLocation = GLES20.glGetUniformLocation(getProgram(), "angle");
        radiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        centerLocation = GLES20.glGetUniformLocation(getProgram(), "center");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(angleLocation, angle);
        setFloat(radiusLocation, radius);
        setPoint(centerLocation, center);
    }
}
