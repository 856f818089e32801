/*
 * Int level starting at 3, the same as MultiPassFilter's default radius.
 */
package app.params;

/** 油画:半径 */
public class YouhuaParams extends FilterParams {
    public int level = 3;
}
