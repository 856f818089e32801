/*
 * Single mutable float, level, starting mid-range at 5.
 */
package app.params;

/** 磨皮:强度 0..10 */
public class MopiParams extends FilterParams {
    public float level = 5f;
}
