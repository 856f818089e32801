/*
 * Picks one of two library fragment shaders by mode and sends value to the uniform that shader
 * reads. onInit looks up the uniform locations, and onInitialized pushes value. On every resize,
 * mode 0 also pushes the reciprocal of the output size.
 */
package app.gpufilter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * 按块取色的滤镜。mode 0 马赛克:value 为块大小(像素,valueLocation);mode 1 饱和度:value 为饱和度(colorValueLocation)。
 */
public class MosaicFilter extends GpuFilter {

    /**
     * Any mode other than 0 takes the saturation path in the constructor, onInitialized and
     * onOutputSizeChanged alike.
     */
    public final int mode;
    public float value;
    public int valueLocation;
    public int colorValueLocation;
    private int widthFactorLocation;
    private int heightFactorLocation;

    public MosaicFilter(int mode) {
        super(mode == 0 ? GPUImagePixelationFilter.PIXELATION_FRAGMENT_SHADER : GPUImageSaturationFilter.SATURATION_FRAGMENT_SHADER);
        this.mode = mode;
        // Only onInitialized sends value to the GPU, so a later change to the field takes effect
        // only after the filter is initialised again.
        value = mode == 0 ? 20f : 1f;
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), "pixel");
        colorValueLocation = GLES20.glGetUniformLocation(getProgram(), "saturation");
        widthFactorLocation = GLES20.glGetUniformLocation(getProgram(), "imageWidthFactor");
        heightFactorLocation = GLES20.glGetUniformLocation(getProgram(), "imageHeightFactor");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(mode == 0 ? valueLocation : colorValueLocation, value);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (mode == 0) {
            // Converts pixels to texture units, which the library shader scales by pixel to size a
            // block. For example, a 1080-wide output gives 1/1080, so pixel 20 spans 20/1080 of
            // the width.
            setFloat(widthFactorLocation, 1.0f / width);
            setFloat(heightFactorLocation, 1.0f / height);
        }
    }
}
