/*
 * Wraps a response whose payload is a list of StickerItem values, each carrying a name, a width
 * and height, array fields xy, w and showUp, a picture URL and a vip flag. Only width and height
 * have setters, so callers can resize an item after it is loaded; the array getters return the
 * stored arrays themselves.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class StickerList extends BaseResponse<List<StickerList.StickerItem>> {

	public static class StickerItem {
		private String name;
		private int width;
		private int height;
		private float[][] xy;
		private StickerPic pic;
		private boolean vip;
		private int[][] w;
		private boolean[] showUp;

		public int getHeight() {
			return height;
		}

		public String getName() {
			return name;
		}

		public StickerPic getPic() {
			return pic;
		}

		public boolean[] getShowUp() {
			return showUp;
		}

		public int[][] getW() {
			return w;
		}

		public int getWidth() {
			return width;
		}

		public float[][] getXy() {
			return xy;
		}

		public boolean isVip() {
			return vip;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public static class StickerPic {
			private String url;

			public String getUrl() {
				return url;
			}
		}
	}
}
