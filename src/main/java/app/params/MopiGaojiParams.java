/*
 * Read by MopiGaojiUtils.apply, which passes all three to bilateralFilter.
 */
package app.params;

/** 高级磨皮:双边滤波的点直径与两个标准差 */
public class MopiGaojiParams extends FilterParams {
    public int diameter = 9;
    public float sigmaColor = 75f;
    public float sigmaSpace = 75f;
}
