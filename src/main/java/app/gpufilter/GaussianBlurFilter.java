/*
 * Single-pass blur that averages 81 taps with Gaussian weights. The texel size comes from each
 * output-size change, while radius is not sent by this class; GaussianBlurPass uploads it, so
 * until that runs the uniform keeps its default of 0 and every tap samples the centre.
 */
package app.gpufilter;

import android.opengl.GLES20;

/** 高斯模糊:单遍 9x9 高斯核,radius 为取样间距(像素) */
public class GaussianBlurFilter extends GpuFilter {

    /**
     * Weight is exp(-(x²+y²)/8): 1 at the centre and exp(-4) ≈ 0.018 at a corner tap. Dividing by
     * the total keeps brightness, and taps reach 4*radius pixels, e.g. 8 pixels for radius 2.
     */
    private static final String SHADER = "precision highp float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float radius;\n"
            + "uniform vec2 texel;\n"
            + "void main() {\n"
            + "  vec4 sum = vec4(0.0);\n"
            + "  float total = 0.0;\n"
            + "  for (int x = -4; x <= 4; x++) {\n"
            + "    for (int y = -4; y <= 4; y++) {\n"
            + "      float w = exp(-float(x * x + y * y) / 8.0);\n"
            + "      sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * texel * radius) * w;\n"
            + "      total += w;\n"
            + "    }\n"
            + "  }\n"
            + "  gl_FragColor = sum / total;\n"
            + "}";

    /**
     * An int on the Java side, converted to float when GaussianBlurPass sends it.
     */
    public int radius = 2;
    public int radiusLocation;
    private int texelLocation;

    public GaussianBlurFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        radiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        texelLocation = GLES20.glGetUniformLocation(getProgram(), "texel");
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // One pixel in texture units, e.g. 1/1080 ≈ 0.00093 for a 1080-wide output.
        setFloatVec2(texelLocation, new float[]{1.0f / width, 1.0f / height});
    }
}
