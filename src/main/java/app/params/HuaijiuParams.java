/*
 * Single mutable float, strength, starting at 1.
 */
package app.params;

/** 怀旧:强度 */
public class HuaijiuParams extends FilterParams {
    public float strength = 1f;
}
