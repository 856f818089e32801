/*
 * Holds one ratio value for softening, 0.6 by default.
 */
package app.editor;

/** 磨皮功能的参数模板 */
public class SoftenParams {
	public float ratio = 0.6f;
}
