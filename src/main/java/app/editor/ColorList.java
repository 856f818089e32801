/*
 * Wraps a response whose payload is a list of named colours, each with integer channels read
 * through getRed, getGreen and getBlue, plus a vip flag.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class ColorList extends BaseResponse<List<ColorList.ColorItem>> {

	public static class ColorItem {
		private int B;
		private int G;
		private int R;
		private String name;
		private boolean vip;

		public int getBlue() {
			return B;
		}

		public int getGreen() {
			return G;
		}

		public String getName() {
			return name;
		}

		public int getRed() {
			return R;
		}

		public boolean isVip() {
			return vip;
		}
	}
}
