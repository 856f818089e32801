/*
 * Three mutable floats, starting at 5, 0.5 and 1.
 */
package app.params;

/** 钢笔:磨皮强度、线条阈值、线条粗细 */
public class GangbiParams extends FilterParams {
    public float level = 5f;
    public float intensity = 0.5f;
    public float strength = 1f;
}
