/*
 * Wraps a response listing fonts, where each item holds a name and two FontFile values, the font
 * itself and a sample, each a single URL.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class FontList extends BaseResponse<List<FontList.FontItem>> {

	public static class FontFile {
		private String url;

		public String getUrl() {
			return url;
		}
	}

	public static class FontItem {
		private String name;
		private FontFile font;
		private FontFile fontSample;

		public FontFile getFont() {
			return font;
		}

		public FontFile getFontSample() {
			return fontSample;
		}
	}
}
