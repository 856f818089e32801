/*
 * Wraps GPUImage's glass-sphere fragment shader. onInit looks up the four uniform locations,
 * onInitialized sends center, radius and refractive index, and each output-size change sends
 * height divided by width as the aspect ratio so the sphere stays round on non-square output.
 */
package app.effect;

import android.graphics.PointF;
import android.opengl.GLES20;

import app.gpufilter.GpuFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;

/** 玻璃球:center 处半径 radius 的球,按 refractiveIndex 折射 */
public class GlassSphereFilter extends GpuFilter {

    /**
     * Center in texture coordinates, 0 to 1 on each axis; the default is the middle of the image.
     */
    public PointF center = new PointF(0.5f, 0.5f);
    public float radius = 0.25f;
    /**
     * center and refractiveIndex are only sent in onInitialized, so changing these fields later
     * has no effect until the filter is initialised again; radius has its own setter.
     */
    public float refractiveIndex = 0.71f;
    /**
     * Uniform locations are filled in by onInit and are not valid before it runs.
     */
    public int centerLocation;
    public int refractiveIndexLocation;
    private int radiusLocation;
    private int aspectRatioLocation;

    public GlassSphereFilter() {
        super(GPUImageGlassSphereFilter.SPHERE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        centerLocation = GLES20.glGetUniformLocation(getProgram(), "center");
        radiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        aspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
        refractiveIndexLocation = GLES20.glGetUniformLocation(getProgram(), "refractiveIndex");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setPoint(centerLocation, center);
        setRadius(radius);
        setFloat(refractiveIndexLocation, refractiveIndex);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Height over width, e.g. a 1080x1920 output gives 1920/1080 ≈ 1.78.
        setFloat(aspectRatioLocation, (float) height / width);
    }

    /**
     * Stores the radius and queues the uniform update, which GPUImage's setFloat applies on the
     * next draw.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        setFloat(radiusLocation, radius);
    }
}
