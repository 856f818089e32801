/*
 * Pen-drawing look: every pixel becomes pure white or pure black, depending on whether the
 * luminance gradient from the left/right and top/bottom neighbours reaches the intensity
 * threshold. Neighbour spacing comes from ParamFilter, and intensity is sent once in
 * onInitialized.
 */
package app.gpufilter;

import android.opengl.GLES20;

/** 钢笔:Sobel 边缘强于 intensity 的地方画黑线,其余留白;setValue 为线条粗细 */
public class GangbiFilter extends ParamFilter {

    /**
     * line is 0 or 1 from step, so the output holds only white (1-0) or black (1-1).
     */
    private static final String SHADER = "precision highp float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 leftTextureCoordinate;\n"
            + "varying vec2 rightTextureCoordinate;\n"
            + "varying vec2 topTextureCoordinate;\n"
            + "varying vec2 bottomTextureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float intensity;\n"
            + "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
            + "float lum(vec2 p) { return dot(texture2D(inputImageTexture, p).rgb, W); }\n"
            + "void main() {\n"
            + "  float h = lum(rightTextureCoordinate) - lum(leftTextureCoordinate);\n"
            + "  float v = lum(bottomTextureCoordinate) - lum(topTextureCoordinate);\n"
            + "  float line = step(intensity, length(vec2(h, v)) * 2.0);\n"
            + "  gl_FragColor = vec4(vec3(1.0 - line), texture2D(inputImageTexture, textureCoordinate).a);\n"
            + "}";

    /**
     * The default 0.5 draws a line where the gradient length is 0.25 or more, because the shader
     * doubles it; lower values draw more lines.
     */
    public float intensity = 0.5f;
    public int intensityLocation;

    public GangbiFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sent only here, so changing intensity afterwards needs re-initialisation.
        setFloat(intensityLocation, intensity);
    }
}
