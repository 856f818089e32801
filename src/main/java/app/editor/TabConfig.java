/*
 * Remembers, per first-level tab name, which second- and third-level tabs and positions were
 * selected, stored as TabBean values in a map. Getters fall back to an empty string or position 0
 * when a name has no bean, without storing anything. Setters create the bean on first use, store
 * it, and return this so that calls can chain.
 */
package app.editor;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 各项功能的标签配置，以一级标签名称为键。
 */
public class TabConfig {
	public String tab0_select = "";
	private Map<String, TabBean> mapTabBean = new HashMap<>();

	/**
	 * 获取某个一级标签下的二级标签的位置
	 *
	 * @param tab1 一级标签名称
	 * @return tab2 的位置
	 */
	public int getTabPosition(String tab1) {
		TabBean tabBean = mapTabBean.get(tab1);
		if (tabBean == null) {
			return 0;
		}
		return tabBean.position2;
	}

	public String getTab1(String tab1) {
		TabBean tabBean = mapTabBean.get(tab1);
		if (tabBean == null) {
			return "";
		}
		return tabBean.tab1;
	}

	public String getTab2(String tab1) {
		TabBean tabBean = mapTabBean.get(tab1);
		if (tabBean == null) {
			// The default bean is never stored, so this read leaves the map unchanged.
			tabBean = new TabBean();
		}
		return tabBean.tab2;
	}

	public String getTab3(String tab1) {
		TabBean tabBean = mapTabBean.get(tab1);
		if (tabBean == null) {
			return "";
		}
		return tabBean.tab3;
	}

	/**
	 * Replaces any bean already stored for tab1 as a whole; the bean is kept by reference, so
	 * later edits to it show through.
	 */
	public TabConfig putTab(String tab1, @NonNull TabBean tabBean) {
		mapTabBean.put(tab1, tabBean);
		return this;
	}

	/**
	 * 设置某个一级标签的 tab1
	 *
	 * @param tab1        一级标签名称
	 * @param typeFilter0 tab1 的值
	 */
	public TabConfig setTab1(String tab1, String typeFilter0) {
		TabBean tabBean = mapTabBean.get(tab1);
		if (tabBean == null)
			tabBean = new TabBean();
		tabBean.tab1 = typeFilter0;

		mapTabBean.put(tab1, tabBean);
		return this;
	}

	public TabConfig setTab2(String tab1, String typeFilter1) {
		TabBean tabBean = mapTabBean.get(tab1);
		if (tabBean == null)
			tabBean = new TabBean();
		tabBean.tab2 = typeFilter1;

		mapTabBean.put(tab1, tabBean);
		return this;
	}

	public TabConfig setTab3(String tab1, String typeParam) {
		TabBean tabBean = mapTabBean.get(tab1);
		if (tabBean == null)
			tabBean = new TabBean();
		tabBean.tab3 = typeParam;

		mapTabBean.put(tab1, tabBean);
		return this;
	}

	public static class TabBean {
		public String tab1 = "";
		public String tab2 = "";
		public String tab3 = "";
		public int position1 = 0;
		public int position2 = 0;
		public int position3 = 0;
	}
}
