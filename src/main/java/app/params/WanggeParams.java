/*
 * Defaults equal StripeFilter's strength and angle defaults, 0.03 and 0.003.
 */
package app.params;

/** 网格:格子间距与线宽 */
public class WanggeParams extends FilterParams {
    public float strength = 0.03f;
    public float angle = 0.003f;
}
