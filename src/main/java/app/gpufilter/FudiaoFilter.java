/*
 * Colour emboss in one pass: the difference between the bottom-right and top-left neighbours,
 * scaled by amount, is added to the original colour. The neighbour spacing comes from ParamFilter,
 * and amount is sent at initialisation and by setAmount.
 */
package app.gpufilter;

import android.opengl.GLES20;

/** 浮雕:彩色浮雕,amount 为浮雕强度 */
public class FudiaoFilter extends ParamFilter {

    /**
     * Example: neighbours differing by 0.1 in a channel with amount 2 add 0.2 to that channel, and
     * the sum is clamped to 0..1; flat areas keep their colour.
     */
    private static final String SHADER = "precision highp float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 topLeftTextureCoordinate;\n"
            + "varying vec2 bottomRightTextureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float amount;\n"
            + "void main() {\n"
            + "  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  vec3 d = texture2D(inputImageTexture, bottomRightTextureCoordinate).rgb\n"
            + "         - texture2D(inputImageTexture, topLeftTextureCoordinate).rgb;\n"
            + "  gl_FragColor = vec4(clamp(c.rgb + d * amount, 0.0, 1.0), c.a);\n"
            + "}";

    /**
     * Emboss strength; 0 leaves the image unchanged.
     */
    public float amount = 2f;
    private int amountLocation;

    public FudiaoFilter() {
        super(SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        amountLocation = GLES20.glGetUniformLocation(getProgram(), "amount");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setAmount(amount);
    }

    /**
     * Stores amount for later re-initialisation and queues the uniform update.
     */
    public void setAmount(float amount) {
        this.amount = amount;
        setFloat(amountLocation, amount);
    }
}
