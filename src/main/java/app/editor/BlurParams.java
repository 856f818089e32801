/*
 * Holds one blur value, 11/30 (about 0.367) by default.
 */
package app.editor;

/**
 * 模糊功能的参数模板
 */
public class BlurParams {
	public float blur = 11 / 30f;
}
