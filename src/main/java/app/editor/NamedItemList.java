/*
 * Wraps a response whose payload is a list of items, each a name with an objectId.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class NamedItemList extends BaseResponse<List<NamedItemList.NamedItem>> {

	public static class NamedItem {
		private String name;
		private String objectId;

		public String getObjectId() {
			return objectId;
		}

		public String getName() {
			return name;
		}
	}
}
