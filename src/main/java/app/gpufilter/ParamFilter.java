/*
 * Runs a caller-supplied 3x3 sampling shader with the library's matching vertex shader. The
 * sampling step is value pixels. texelWidth and texelHeight are value divided by the output size,
 * recomputed whenever the size or value changes.
 */
package app.gpufilter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;

/**
 * 取 3x3 邻域的滤镜,value 是取样间距(线条粗细),以像素计。
 */
public class ParamFilter extends GpuFilter {

    public float value = 1f;
    private int texelWidthLocation;
    private int texelHeightLocation;

    public ParamFilter(String fragmentShader) {
        super(GPUImage3x3TextureSamplingFilter.THREE_X_THREE_TEXTURE_SAMPLING_VERTEX_SHADER, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        texelWidthLocation = GLES20.glGetUniformLocation(getProgram(), "texelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(getProgram(), "texelHeight");
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        updateTexel();
    }

    public void setValue(float value) {
        this.value = value;
        updateTexel();
    }

    private void updateTexel() {
        // Skips until an output size is known, so setValue before the first resize only stores
        // value and the resize applies it. For example, value 2 on a 1000-pixel width sends 0.002.
        if (getOutputWidth() > 0 && getOutputHeight() > 0) {
            setFloat(texelWidthLocation, value / getOutputWidth());
            setFloat(texelHeightLocation, value / getOutputHeight());
        }
    }
}
