/*
 * Picks the library crosshatch shader for mode 0 or halftone for any other mode, and writes only
 * that mode's fields to their uniforms. onInit looks up all four locations whatever the mode, and
 * GL returns -1 for any name the chosen shader lacks. Values reach the GPU in onInitialized.
 * Halftone also gets the height-to-width ratio on each resize.
 */
package app.gpufilter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;

/**
 * 线纹滤镜。mode 0 网格:strength 为格子间距,angle 为线宽;mode 1 网孔(网点):amount 为网点宽度。
 */
public class StripeFilter extends GpuFilter {

    public final int mode;
    public float strength = 0.03f;
    public float angle = 0.003f;
    public float amount = 0.01f;
    public int strengthLocation;
    public int angleLocation;
    public int amountLocation;
    private int aspectRatioLocation;

    public StripeFilter(int mode) {
        super(mode == 0 ? GPUImageCrosshatchFilter.CROSSHATCH_FRAGMENT_SHADER : GPUImageHalftoneFilter.HALFTONE_FRAGMENT_SHADER);
        this.mode = mode;
    }

    @Override
    public void onInit() {
        super.onInit();
        strengthLocation = GLES20.glGetUniformLocation(getProgram(), "crossHatchSpacing");
        angleLocation = GLES20.glGetUniformLocation(getProgram(), "lineWidth");
        amountLocation = GLES20.glGetUniformLocation(getProgram(), "fractionalWidthOfPixel");
        aspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        if (mode == 0) {
            setStrength(strength);
            setFloat(angleLocation, angle);
        } else {
            setFloat(amountLocation, amount);
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The cast keeps the division in floating point. For example, width 1080 and height 1920
        // give about 1.78, where integer division would give 1.
        if (mode != 0) setFloat(aspectRatioLocation, (float) height / width);
    }

    /**
     * strength is the only field with a setter that pushes straight to the GPU; angle and amount
     * are sent only in onInitialized.
     */
    public void setStrength(float strength) {
        this.strength = strength;
        setFloat(strengthLocation, strength);
    }
}
