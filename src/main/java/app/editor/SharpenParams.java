/*
 * Holds one ratio value for sharpening, 0.7 by default.
 */
package app.editor;

/** 锐化功能的参数模板 */
public class SharpenParams {
	public float ratio = 0.7f;
}
