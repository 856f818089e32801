/*
 * Holds one ratio value for strengthening, 0.7 by default.
 */
package app.editor;

/** 强化功能的参数模板 */
public class StrengthParams {
	public float ratio = 0.7f;
}
