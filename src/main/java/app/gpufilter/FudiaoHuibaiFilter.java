/*
 * The pixel becomes 0.5 + 2*(b-a), where a and b are the lumas of the top-left and bottom-right
 * neighbours, clamped to 0..1. Flat areas give mid grey and a luma rise of 0.1 gives 0.7; alpha is
 * taken from the centre pixel.
 */
package app.gpufilter;

/** 灰白浮雕:左上与右下邻点的亮度差加在中灰上,value 为取样间距 */
public class FudiaoHuibaiFilter extends ParamFilter {

    private static final String SHADER = "precision highp float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 topLeftTextureCoordinate;\n"
            + "varying vec2 bottomRightTextureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
            + "void main() {\n"
            + "  float a = dot(texture2D(inputImageTexture, topLeftTextureCoordinate).rgb, W);\n"
            + "  float b = dot(texture2D(inputImageTexture, bottomRightTextureCoordinate).rgb, W);\n"
            + "  float g = clamp(0.5 + (b - a) * 2.0, 0.0, 1.0);\n"
            + "  gl_FragColor = vec4(vec3(g), texture2D(inputImageTexture, textureCoordinate).a);\n"
            + "}";

    public FudiaoHuibaiFilter() {
        super(SHADER);
    }
}
