package app.editor;

/**
 * 基础调节功能参数
 */
public class BasicAdjustParams {
	// 亮度
	public float bright = 0.5f;
	// 对比度
	public float contrast = 0.25f;
	// 曝光
	public float exposure = 0.5f;
}
