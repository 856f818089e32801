/*
 * Mutable strength and centre, starting at 1 and (0.5, 0.5).
 */
package app.params;

/** 径向模糊:强度与中心 */
public class JingxiangmohuParams extends FilterParams {
    public float strength = 1f;
    public float centerX = 0.5f;
    public float centerY = 0.5f;
}
