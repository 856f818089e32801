/*
 * Saturation starts at 0.1, the same value as saturation_default.
 */
package app.editor;

/**
 * 饱和度参数模板
 */
public class SaturationParams {
	public final float saturation_default = 0.1f;
	public float saturation = 0.1f;
}
