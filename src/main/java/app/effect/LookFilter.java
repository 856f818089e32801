/*
 * Shared grading shader for the preset filters. Each subclass passes seven numbers to the
 * constructor; onInitialized looks up the five uniforms and sends them, and the shader applies
 * them per pixel in a fixed order: saturation, then contrast, then tint, then lift, then vignette,
 * and finally a clamp.
 */
package app.effect;

import android.opengl.GLES20;

import app.gpufilter.GpuFilter;

/**
 * 调色风格滤镜的共同着色器:饱和度、对比度、各通道增益、整体提亮和暗角,每个风格只给这几个数。
 */
public class LookFilter extends GpuFilter {

    /**
     * Trace for a red channel of 0.8 with saturation 1, contrast 1.2, tint 1.1 and lift 0.03:
     * (0.3*1.2+0.5)*1.1+0.03 = 0.976. The vignette factor is 1 at the centre and 1-vignette in a
     * corner, where d² is 0.5, so a vignette of 0.3 leaves corners at 70%.
     */
    private static final String SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float saturation;\n"
            + "uniform lowp float contrast;\n"
            + "uniform lowp vec3 tint;\n"
            + "uniform lowp float lift;\n"
            + "uniform lowp float vignette;\n"
            + "void main() {\n"
            + "  lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  lowp vec3 col = mix(vec3(dot(c.rgb, vec3(0.2125, 0.7154, 0.0721))), c.rgb, saturation);\n"
            + "  col = ((col - 0.5) * contrast + 0.5) * tint + lift;\n"
            + "  highp float d = distance(textureCoordinate, vec2(0.5));\n"
            + "  col *= 1.0 - vignette * d * d * 2.0;\n"
            + "  gl_FragColor = vec4(clamp(col, 0.0, 1.0), c.a);\n"
            + "}";

    /**
     * All five values are final, so a preset is fixed once constructed.
     */
    public final float saturation;
    public final float contrast;
    public final float[] tint;
    public final float lift;
    public final float vignette;

    public LookFilter(float saturation, float contrast, float red, float green, float blue, float lift, float vignette) {
        super(SHADER);
        this.saturation = saturation;
        this.contrast = contrast;
        // The order must stay red, green, blue to match the vec3 tint in the shader.
        this.tint = new float[]{red, green, blue};
        this.lift = lift;
        this.vignette = vignette;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Locations are looked up here, not in onInit, because they are used only once when the
        // values are sent.
        int program = getProgram();
        setFloat(GLES20.glGetUniformLocation(program, "saturation"), saturation);
        setFloat(GLES20.glGetUniformLocation(program, "contrast"), contrast);
        setFloatVec3(GLES20.glGetUniformLocation(program, "tint"), tint);
        setFloat(GLES20.glGetUniformLocation(program, "lift"), lift);
        setFloat(GLES20.glGetUniformLocation(program, "vignette"), vignette);
    }
}
