/*
 * Red, green and blue values start at 1, equal to rgb_default.
 */
package app.editor;

public class RgbParams {
	public final float rgb_default = 1f;
	public float red = 1f;
	public float green = 1f;
	public float blue = 1f;
}
