/*
 * Defaults equal XuanwoFilter's radius, angle and centre defaults.
 */
package app.params;

/** 旋涡:半径、角度、中心 */
public class XuanwoParams extends FilterParams {
    public float radius = 0.5f;
    public float angle = 1f;
    public float centerX = 0.5f;
    public float centerY = 0.5f;
}
