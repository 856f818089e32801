/*
 * Mutable holder whose centre starts at (0.5, 0.5).
 */
package app.params;

/** 凹凸镜:半径、缩放、中心 */
public class AotuParams extends FilterParams {
    public float radius = 0.25f;
    public float scale = 0.5f;
    public float centerX = 0.5f;
    public float centerY = 0.5f;
}
