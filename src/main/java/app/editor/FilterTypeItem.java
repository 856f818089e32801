/*
 * Pairs an Android string resource id with a filter type string, both fixed at construction.
 */
package app.editor;

import androidx.annotation.StringRes;

public class FilterTypeItem {
	@StringRes
	private int id;
	private String type_filter;

	public FilterTypeItem(@StringRes int id, String type_filter) {
		this.id = id;
		this.type_filter = type_filter;
	}

	public int getId() {
		return id;
	}

	public String getTypeFilter() {
		return type_filter;
	}
}
