/*
 * Mutable holder; invert starts false and contrast and saturation start at 1.
 */
package app.params;

/** 调色:锐度、亮度、对比度、饱和度、反色 */
public class ColorParams extends FilterParams {
    public float tone = 0f;
    public float brightness = 0f;
    public float contrast = 1f;
    public float saturation = 1f;
    public boolean invert;
}
