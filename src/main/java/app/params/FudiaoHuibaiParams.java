/*
 * Single mutable float, intensity, starting at 3.
 */
package app.params;

/** 灰白浮雕:线条粗细 */
public class FudiaoHuibaiParams extends FilterParams {
    public float intensity = 3f;
}
