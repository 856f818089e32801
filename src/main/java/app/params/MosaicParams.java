/*
 * Starts at 20, the same as MosaicFilter's default block size.
 */
package app.params;

/** 马赛克:块的大小(像素) */
public class MosaicParams extends FilterParams {
    public float size = 20f;
}
