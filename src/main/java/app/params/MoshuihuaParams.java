/*
 * Starts at 0.3, the same as ToneFilter's ink threshold default.
 */
package app.params;

/** 墨水画:阈值 */
public class MoshuihuaParams extends FilterParams {
    public float strength = 0.3f;
}
