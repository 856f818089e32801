/*
 * Mutable holder; mode starts at the Sobel string and invert starts false.
 */
package app.params;

/** 边缘检测:模式("EDGE_sobel" 或 "edge_canny")、线条粗细、Canny 的两个阈值与模糊大小、是否反色 */
public class EdgeDetectionParams extends FilterParams {
    public String mode = "EDGE_sobel";
    public float edgeStrength = 1f;
    public double threshold1 = 50;
    public double threshold2 = 150;
    public int blurSize = 3;
    public boolean invert;
}
