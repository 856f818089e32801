/*
 * Starts at 0.01, the same as StripeFilter's amount default.
 */
package app.params;

/** 网孔:网点宽度(占图宽的比例) */
public class WangkongParams extends FilterParams {
    public float amount = 0.01f;
}
