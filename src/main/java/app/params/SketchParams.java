/*
 * Two mutable floats, level and edgeStrength, starting at 5 and 0.5.
 */
package app.params;

/** 素描:磨皮强度与线条粗细 */
public class SketchParams extends FilterParams {
    public float level = 5f;
    public float edgeStrength = 0.5f;
}
