/*
 * Mutable holder whose int diameter and double sigmas match OpenCV bilateralFilter's argument
 * types.
 */
package app.params;

/** 卡通:色调(锐化)、边缘阈值、量化级数、边缘粗细,以及随后双边滤波的点直径与标准差 */
public class CartoonParams extends FilterParams {
    public int diameter = 9;
    public double sigmaColor = 75;
    public double sigmaSpace = 75;
    public float toneValue = 0.5f;
    public float threshold = 0.2f;
    public float quantLevel = 10f;
    public float edgeSize = 1f;
}
