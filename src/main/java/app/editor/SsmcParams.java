/*
 * Holds colour adjustment values per key: the constructor fills keys 0 to 12 with SsmcItem
 * defaults, so a fresh object has all thirteen.
 */
package app.editor;

import java.util.HashMap;
import java.util.Map;

/**
 * 色彩调节功能参数
 */
public class SsmcParams {

	/**
	 * 键 0-12 各自的参数
	 */
	public Map<Integer, SsmcItem> mapSsmcBean = new HashMap<>();

	public SsmcParams() {
		for (int i = 0; i < 13; i++) {
			mapSsmcBean.put(i, new SsmcItem());
		}
	}

	public static class SsmcItem {
		public float sexiang = 0.0f;
		public float saturation = 0.1f;
		public float mingdu = 0.5f;
		public float contrast = 0.25f;
	}
}
