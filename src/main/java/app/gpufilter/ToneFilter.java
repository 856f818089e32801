/*
 * Builds one of four single-value tone passes: the library brightness, contrast and sharpen
 * shaders, or the inline INK shader. mode indexes both the constructor's shader choice and
 * UNIFORMS, so the name looked up in onInit matches the chosen shader. value reaches the GPU in
 * onInitialized and on every setValue. Only sharpen also receives the reciprocal output size on
 * each resize.
 */
package app.gpufilter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * 色调滤镜,value 的含义随 mode:0 亮度(-1..1),1 对比度(0..4),2 墨水画阈值(0..1),3 锐度(-4..4)。
 */
public class ToneFilter extends GpuFilter {

    /**
     * Maps each pixel's weighted luminance through a soft step 0.1 either side of value and keeps
     * alpha. For example, with value 0.3, luminance 0.2 or below turns black, 0.4 or above turns
     * white, and 0.3 gives mid grey.
     */
    private static final String INK = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float value;\n"
            + "void main() {\n"
            + "  lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  lowp float l = dot(c.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
            + "  gl_FragColor = vec4(vec3(smoothstep(value - 0.1, value + 0.1, l)), c.a);\n"
            + "}";

    /**
     * Must stay in the same order as the shader choice in the constructor. A mode outside 0..3
     * makes onInit throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] UNIFORMS = {"brightness", "contrast", "value", "sharpness"};

    public final int mode;
    public float value;
    public int valueLocation;
    private int widthFactorLocation;
    private int heightFactorLocation;

    public ToneFilter(int mode) {
        // Sharpen needs the library's own vertex shader, which supplies neighbouring texture
        // coordinates; every other mode uses the pass-through one.
        super(mode == 3 ? GPUImageSharpenFilter.SHARPEN_VERTEX_SHADER : NO_FILTER_VERTEX_SHADER,
                mode == 0 ? GPUImageBrightnessFilter.BRIGHTNESS_FRAGMENT_SHADER
                        : mode == 1 ? GPUImageContrastFilter.CONTRAST_FRAGMENT_SHADER
                        : mode == 2 ? INK : GPUImageSharpenFilter.SHARPEN_FRAGMENT_SHADER);
        this.mode = mode;
        // Brightness and sharpness start at 0, contrast at 1 and the ink threshold at 0.3.
        value = mode == 1 ? 1f : mode == 2 ? 0.3f : 0f;
    }

    @Override
    public void onInit() {
        super.onInit();
        valueLocation = GLES20.glGetUniformLocation(getProgram(), UNIFORMS[mode]);
        widthFactorLocation = GLES20.glGetUniformLocation(getProgram(), "imageWidthFactor");
        heightFactorLocation = GLES20.glGetUniformLocation(getProgram(), "imageHeightFactor");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setValue(value);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (mode == 3) {
            setFloat(widthFactorLocation, 1.0f / width);
            setFloat(heightFactorLocation, 1.0f / height);
        }
    }

    public void setValue(float value) {
        this.value = value;
        setFloat(valueLocation, value);
    }
}
