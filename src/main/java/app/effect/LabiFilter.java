/*
 * Crayon look in a single fragment pass: each channel is rounded to one of seven levels, and
 * pixels where the luminance gradient between the left/right and top/bottom neighbours is strong
 * enough are darkened. intensity is sent once in onInitialized, and strength is copied into
 * ParamFilter's value on each output-size change.
 */
package app.effect;

import android.content.Context;
import android.opengl.GLES20;

import app.gpufilter.ParamFilter;

/** 蜡笔:颜色分成几级色块,边缘强于 intensity 处加深;strength 为线条粗细 */
public class LabiFilter extends ParamFilter {

    /**
     * Rounding maps a channel x to floor(x*6+0.5)/6, e.g. 0.4 gives floor(2.9)/6 = 0.333; an edge
     * pixel keeps 20% of that colour, because it is multiplied by 1-0.8.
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
            + "  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  float h = lum(rightTextureCoordinate) - lum(leftTextureCoordinate);\n"
            + "  float v = lum(bottomTextureCoordinate) - lum(topTextureCoordinate);\n"
            + "  float edge = step(intensity, length(vec2(h, v)) * 2.0);\n"
            + "  vec3 col = floor(c.rgb * 6.0 + 0.5) / 6.0;\n"
            + "  gl_FragColor = vec4(col * (1.0 - edge * 0.8), c.a);\n"
            + "}";

    /**
     * With the default 0.3 a pixel counts as an edge when the gradient length is at least 0.15,
     * because the shader doubles it before step.
     */
    public float intensity = 0.3f;
    public int intensityLocation;
    /**
     * Line thickness; it only reaches ParamFilter on an output-size change.
     */
    public float strength = 1f;

    public LabiFilter(Context context) {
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
        // intensity is sent only here, so a later change to the field is not drawn until the
        // filter is initialised again.
        setFloat(intensityLocation, intensity);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // value must be set before the super call so that ParamFilter computes its sizes with the
        // new strength.
        value = strength;
        super.onOutputSizeChanged(width, height);
    }
}
