/*
 * Centre-based effect picked at construction: mode 0 uses the built-in sepia shader and any other
 * mode uses GPUImage's zoom-blur shader. Both shaders name their uniforms blurSize and blurCenter,
 * so the same lookups in onInit and the same uploads in onInitialized work for either mode.
 */
package app.gpufilter;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;

/**
 * 围绕中心的滤镜。mode 0 怀旧:按 strength 偏棕褐并压暗四角;mode 1 径向模糊:strength 为模糊长度。
 */
public class FocusFilter extends GpuFilter {

    /**
     * k is clamped to 0..1, so strength above 1 acts like 1. Darkening is 1-d²k: with k=1, a
     * corner at distance ≈0.707 from the centre drops to 50% brightness.
     */
    private static final String NOSTALGIA = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform highp float blurSize;\n"
            + "uniform highp vec2 blurCenter;\n"
            + "void main() {\n"
            + "  lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  lowp vec3 sepia = vec3(dot(c.rgb, vec3(0.393, 0.769, 0.189)),\n"
            + "      dot(c.rgb, vec3(0.349, 0.686, 0.168)), dot(c.rgb, vec3(0.272, 0.534, 0.131)));\n"
            + "  highp float k = clamp(blurSize, 0.0, 1.0);\n"
            + "  highp float d = distance(textureCoordinate, blurCenter);\n"
            + "  lowp vec3 col = mix(c.rgb, min(sepia, 1.0), k) * (1.0 - d * d * k);\n"
            + "  gl_FragColor = vec4(col, c.a);\n"
            + "}";

    public final int mode;
    /**
     * In mode 0 this is the sepia mix and darkening amount; in the other modes it is the blur
     * length.
     */
    public float strength = 1f;
    public PointF center = new PointF(0.5f, 0.5f);
    public int strengthLocation;
    public int centerLocation;

    /**
     * Only 0 selects the sepia shader; every other value gives zoom blur.
     */
    public FocusFilter(int mode) {
        super(mode == 0 ? NOSTALGIA : GPUImageZoomBlurFilter.ZOOM_BLUR_FRAGMENT_SHADER);
        this.mode = mode;
    }

    @Override
    public void onInit() {
        super.onInit();
        strengthLocation = GLES20.glGetUniformLocation(getProgram(), "blurSize");
        centerLocation = GLES20.glGetUniformLocation(getProgram(), "blurCenter");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // strength and center are sent only here, so later changes to the fields need
        // re-initialisation.
        setFloat(strengthLocation, strength);
        setPoint(centerLocation, center);
    }
}
