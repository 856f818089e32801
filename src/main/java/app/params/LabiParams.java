/*
 * Same fields as GangbiParams, but intensity starts lower at 0.3.
 */
package app.params;

/** 蜡笔:磨皮强度、线条阈值、线条粗细 */
public class LabiParams extends FilterParams {
    public float level = 5f;
    public float intensity = 0.3f;
    public float strength = 1f;
}
