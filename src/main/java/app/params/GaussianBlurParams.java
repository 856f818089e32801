/*
 * Single mutable int, radius, starting at 2.
 */
package app.params;

/** 高斯模糊:半径 */
public class GaussianBlurParams extends FilterParams {
    public int radius = 2;
}
