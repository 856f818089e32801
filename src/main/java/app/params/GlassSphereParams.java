/*
 * Mutable holder whose centre starts at (0.5, 0.5), with index 0.71.
 */
package app.params;

/** 玻璃球:半径、折射率、中心 */
public class GlassSphereParams extends FilterParams {
    public float radius = 0.25f;
    public float refractiveIndex = 0.71f;
    public float centerX = 0.5f;
    public float centerY = 0.5f;
}
