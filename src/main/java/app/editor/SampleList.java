/*
 * Wraps a response listing samples, each with a name, objectId, vip flag and a picture typed as
 * TemplateList's TemplatePic; the name can be overwritten.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class SampleList extends BaseResponse<List<SampleList.SampleItem>> {

	public static class SampleItem {
		private String name;
		private String objectId;
		private TemplateList.TemplateItem.TemplatePic picSample;
		private boolean vip;

		public String getName() {
			return name;
		}

		public String getObjectId() {
			return objectId;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
