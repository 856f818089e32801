/*
 * Wraps a response listing items that each pair an objectId with a name.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class ObjectList extends BaseResponse<List<ObjectList.ObjectItem>> {
	public class ObjectItem {
		private String objectId;
		private String name;

		public String getName() {
			return name;
		}

		public String getObjectId() {
			return objectId;
		}
	}
}
