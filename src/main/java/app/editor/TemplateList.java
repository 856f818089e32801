package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class TemplateList extends BaseResponse<List<TemplateList.TemplateItem>> {

	public static class TemplateItem {
		private String name;
		private String objectId;
		/**
		 * SampleList.SampleItem also uses TemplatePic for its sample picture.
		 */
		private TemplatePic picSample;
		private boolean vip;

		public String getName() {
			return name;
		}

		public String getObjectId() {
			return objectId;
		}

		public static class TemplatePic {
			private String url;
		}
	}
}
