/*
 * Wraps GPUImage's bulge-distortion fragment shader. onInit looks up the uniform locations,
 * onInitialized sends scale, radius and center, and each output-size change sends height over
 * width as the aspect ratio so the affected area stays circular.
 */
package app.gpufilter;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;

/** 凹凸镜:以 center 为中心、radius 内按 scale 鼓起(负值凹下) */
public class AotuFilter extends GpuFilter {

    /**
     * Positive values bulge and negative values pinch; the default is 0.5.
     */
    public float scale = 0.5f;
    public float radius = 0.25f;
    /**
     * Center in texture coordinates, 0 to 1; the default is the image middle.
     */
    public PointF center = new PointF(0.5f, 0.5f);
    public int scaleLocation;
    public int radiusLocation;
    public int centerLocation;
    private int aspectRatioLocation;

    public AotuFilter() {
        super(GPUImageBulgeDistortionFilter.BULGE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        scaleLocation = GLES20.glGetUniformLocation(getProgram(), "scale");
        radiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        centerLocation = GLES20.glGetUniformLocation(getProgram(), "center");
        aspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // scale, radius and center are sent only here, so changing the fields afterwards needs
        // another initialisation to show.
        setFloat(scaleLocation, scale);
        setFloat(radiusLocation, radius);
        setPoint(centerLocation, center);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // For example, 720x1280 output gives 1280/720 ≈ 1.78.
        setFloat(aspectRatioLocation, (float) height / width);
    }
}
