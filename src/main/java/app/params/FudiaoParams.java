/*
 * Single mutable float, amount, starting at 2.
 */
package app.params;

/** 浮雕:强度 */
public class FudiaoParams extends FilterParams {
    public float amount = 2f;
}
