/*
 * Keeps editor filter settings as a map from integer keys to entries, where each entry holds a
 * filter type, an open flag, a vip flag and its parameters as a JSON string. Nesting works by
 * storing another ParamTree serialised into that string. Reading a child means decoding it through
 * ConfigStore, and changing one means decoding, editing and writing the whole child back into the
 * parent entry. getChildTree is the shared decoder that the nested reads and writes go through,
 * and it falls back to a fresh default object when the key is missing, the stored type does not
 * match, or decoding fails.
 */
package app.editor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetia.library_picture_editor.R;

import settings.CameraSettings;
import json.ConfigStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数树，子参数以json字符串保存
 */
public class ParamTree {
	/**
	 * Keyed by what the method parameters call typeSrc2; an entry's own type_filter must match the
	 * typeFilter a caller passes before getChildTree decodes its params.
	 */
	private Map<Integer, ParamEntry> mapParamsBean = new HashMap<>();

	/**
	 * 递归分析树根部下是否有开启的 filter1
	 */
	public static boolean hasFilterType1(ConfigStore store, ParamTree paramRoot) {
		return visitChildren(store, paramRoot, 1);
	}

	/**
	 * 递归分析树根部下是否有开启的 filter0
	 */
	public static boolean hasFilterType0(ConfigStore store, ParamTree paramsRoot) {
		return visitChildren(store, paramsRoot, 0);
	}

	/**
	 * 递归分析树根部下是否有开启的 filter3
	 */
	public static boolean hasFilterType3(ConfigStore store, ParamTree paramsRoot) {
		return visitChildren(store, paramsRoot, 3);
	}

	/**
	 * 递归分析树根部下是否有开启的 filter5
	 */
	public static boolean hasFilterType5(ConfigStore store, ParamTree paramsRoot) {
		return visitChildren(store, paramsRoot, 5);
	}

	/**
	 * 递归分析树根部下是否有开启的 vip
	 */
	public static boolean hasOpenVip(ConfigStore store, ParamTree paramsRoot) {
		ParamTree paramsChild = null;
		// Depth-first: each root entry is tested itself, then its params are decoded as a nested
		// tree and searched the same way, stopping at the first open vip entry.
		for (Integer paramKey : paramsRoot.getMapParamsBean().keySet()) {
			ParamEntry paramsChildBean = paramsRoot.getMapParamsBean().get(paramKey);
			store.toJson(paramsChildBean);
			// A vip entry that is closed does not count, but its children are still searched.
			if (paramsChildBean.isOpen() && paramsChildBean.isVip())
				return true;

			// A decoding exception is ignored so that one unreadable entry does not stop the
			// search.
			try {
				paramsChild = store.fromJson(paramsChildBean.getParams(),
					ParamTree.class);
			} catch (Exception e) {
				// intentionally empty
			}

			if (paramsChild != null) {
				if (hasOpenVip(store, paramsChild))
					return true;
			}
		}
		return false;
	}

	/**
	 * 查找树根部下指定 filter_type 的项是否存在且开启
	 *
	 * @param store       json工具类
	 * @param paramRoot   树根
	 * @param filter_type 要查找的 filter_type
	 * @return 该项存在且开启时为 true
	 */
	public static boolean visitChildren(ConfigStore store, ParamTree paramRoot, int filter_type) {
		// Only the entry stored directly under filter_type in this tree is checked; a missing or
		// closed entry ends the check at false.
		ParamEntry paramEntry = paramRoot.mapParamsBean.get(filter_type);
		if (paramEntry == null || !paramEntry.isOpen())
			return false;

		// Passing the entry's own type filter makes the type check in getChildTree pass, so the
		// child is the decoded params or an empty tree.
		ParamTree paramTreeChild = paramRoot.getChildTree(store, filter_type, paramEntry.getTypeFilter(), ParamTree.class);
		for (Integer key : paramTreeChild.mapParamsBean.keySet()) {
			if (visitChildren(store, paramTreeChild, key))
				return true;
		}
		return true;
	}

	/**
	 * 设置这个实体的开关，不管是否开启，都设置
	 *
	 * @param isOpen    是否打开
	 * @param typeSrc2  ParamsEntry的filter type
	 */
	public void setEntryOpen(boolean isOpen, int typeSrc2) {
		// A missing key is a no-op: no entry is ever created here, and only this level's flag
		// changes while nested entries are left as they are.
		ParamEntry paramsBean = mapParamsBean.get(typeSrc2);
		if (paramsBean == null) {
			return;
		} else {
			paramsBean.setOpen(isOpen);
		}
		mapParamsBean.put(typeSrc2, paramsBean);
	}

	/**
	 * 设置子项的开关，如果子项打开，父项一定打开；其他所有子项都关闭，父项也一定被关闭。
	 * 如果要强制打开或关闭父项，使用{@link #setEntryOpen(boolean, int)}
	 *
	 * @param isOpen        是否打开
	 * @param store         json工具类
	 * @param typeSrc2      ParamsEntry的filter type
	 * @param typeFilter    typeSrc2指定的实体内包含的ParamsEntryChild的filter_type
	 * @param typeFilterSrc typeFilter指定的实体内包含的ParamsEntryChild的filter_type
	 */
	public void setNestedOpen(boolean isOpen, ConfigStore store, int typeSrc2,
							  int typeFilter, int typeFilterSrc) {
		// The entry at typeSrc2 must have type_filter equal to typeFilter, and its child tree must
		// hold typeFilterSrc; otherwise this lookup is null and nothing changes.
		ParamEntry paramNested = getNestedEntry(store, typeSrc2, typeFilter, typeFilterSrc);

		if (paramNested == null) {
			return;
		} else {
			// The flag is set on a decoded object, so it only takes effect once the child tree is
			// serialised back into the parent below.
			paramNested.setOpen(isOpen);
		}

		// Decodes the child tree again and overwrites its entry at typeFilterSrc with the updated
		// one before re-serialising.
		ParamTree paramReplaced = getChildTree(store, typeSrc2, typeFilter, ParamTree.class);
		paramReplaced.mapParamsBean.put(typeFilterSrc, paramNested);
		// The rebuilt parent entry starts open with vip false, so the parent's earlier open and
		// vip flags are not carried over; the branches below then settle the open flag.
		ParamEntry paramRoot = new ParamEntry(typeFilter,
			store.toJson(paramReplaced), false);
		mapParamsBean.put(typeSrc2, paramRoot);
		paramRoot = mapParamsBean.get(typeSrc2);

		if (isOpen) {    // 子滤镜开启，父滤镜一定开启
			paramRoot.setOpen(true);
		} else{         // 所有子滤镜都关闭，父滤镜一定关闭
			// Example: with child tree {0 open, 1 closed}, closing 0 leaves nothing open, so the
			// parent closes; closing 1 instead keeps 0 open, so the parent stays open.
			boolean hasOpen = false;
			ParamTree paramTreeChild = getChildTree(store, typeSrc2, typeFilter, ParamTree.class);
			for (Integer key : paramTreeChild.mapParamsBean.keySet()) {
				if (paramTreeChild.mapParamsBean.get(key).isOpen()) {
					hasOpen = true;
					break;
				}
			}
			if (!hasOpen) {
				paramRoot.setOpen(false);
			}
		}
		mapParamsBean.put(typeSrc2, paramRoot);
	}

	/**
	 * 获取子树
	 *
	 * @param store         json工具类
	 * @param typeSrc2      ParamsEntry的filter type
	 * @param typeFilter    typeSrc2指定的实体内包含的ParamsEntryChild的filter_type
	 * @param beanTemplate  目标类型
	 */
	@NonNull
	public <T> T getChildTree(ConfigStore store, int typeSrc2, int typeFilter,
							  Class<T> beanTemplate) {
		// Decodes only when an entry exists and its stored type filter equals typeFilter; for
		// example, an entry at key 1 with type filter 2 decodes for (1, 2) but gives a default for
		// (1, 3).
		ParamEntry param = mapParamsBean.get(typeSrc2);
		T paramsBeanChild = null;
		if (param != null) {
			if (param.getTypeFilter() == typeFilter) {
				// A decoding exception is swallowed and treated like a missing entry.
				try {
					paramsBeanChild = store.fromJson(param.getParams(),
						beanTemplate);
				} catch (Exception e) {
					// intentionally empty
				}
			}
		}
		// The fallback uses the class's no-argument constructor, and null comes back if that
		// constructor throws. Either result is detached from this map, so any edits must be
		// written back with a put method.
		try {
			return paramsBeanChild == null ? beanTemplate.newInstance() : paramsBeanChild;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 获取子树中的子树
	 *
	 * @param store             json工具类
	 * @param level1_typeSrc2   第一级typeSrc2
	 * @param level1_typeFilter 第一级typeFilter
	 * @param level2_typeSrc2   第二级typeSrc2
	 * @param level2_typeFilter 第二级typeFilter
	 * @param beanTemplate      目标类型
	 */
	@NonNull
	public <T> T getGrandChild(ConfigStore store, int level1_typeSrc2, int level1_typeFilter,
							   int level2_typeSrc2, int level2_typeFilter, Class<T> beanTemplate) {
		// Example: getGrandChild(store, 1, 2, 0, 0, BlurParams.class) reads the blur defaults
		// written by initDefaultParams; a missing level at either depth yields a default instance.
		ParamTree childTree = getChildTree(store, level1_typeSrc2, level1_typeFilter, ParamTree.class);
		return childTree.getChildTree(store, level2_typeSrc2, level2_typeFilter, beanTemplate);
	}

	/**
	 * Returns the live map, so changes made through it affect this tree directly.
	 */
	public Map<Integer, ParamEntry> getMapParamsBean() {
		return mapParamsBean;
	}

	@Nullable
	public ParamEntry getEntry(int key) {
		return mapParamsBean.get(key);
	}

	@Nullable
	public ParamEntry getNestedEntry(ConfigStore store, int typeSrc2, int typeFilter, int key) {
		ParamTree childTree = getChildTree(store, typeSrc2, typeFilter, ParamTree.class);
		return childTree.mapParamsBean.get(key);
	}

	/**
	 * 设置参数
	 *
	 * @param store      json工具类
	 * @param typeSrc2   ParamsEntry的filter type
	 * @param typeFilter typeSrc2指定的实体内包含的ParamsEntryChild的filter_type
	 * @param params     子参数，将被转换为json字符串
	 * @param isVip      是否为vip项
	 */
	public <T> void putEntry(ConfigStore store, int typeSrc2, int typeFilter, T params, boolean isVip) {
		// Replaces any previous entry at typeSrc2, and the new entry starts open.
		ParamEntry paramEntry = new ParamEntry(typeFilter, store.toJson(params), isVip);
		mapParamsBean.put(typeSrc2, paramEntry);
	}

	/**
	 * 设置二级参数
	 *
	 * @param store                 json工具类
	 * @param level1_typeSrc2       第一级typeSrc2
	 * @param level1_typeFilter     第一级typeFilter
	 * @param level2_typeSrc2       第二级typeSrc2
	 * @param level2_typeFilter     第二级typeFilter
	 * @param level2_paramsTemplate 要替换的对象，将被转换为json字符串
	 * @param isVip                 是否为vip项
	 */
	public <T> void putNestedEntry(ConfigStore store, int level1_typeSrc2, int level1_typeFilter,
								   int level2_typeSrc2, int level2_typeFilter,
								   T level2_paramsTemplate, boolean isVip) {

		// Decodes the current child tree (or an empty one) and adds or replaces the level-2 entry.
		// The whole tree is then serialised into a new level-1 entry, and that serialisation must
		// come after the put or the change is lost.
		ParamTree childTree = getChildTree(store, level1_typeSrc2, level1_typeFilter, ParamTree.class);
		childTree.mapParamsBean.put(level2_typeSrc2,
			new ParamEntry(level2_typeFilter, store.toJson(level2_paramsTemplate), isVip));

		// The level-1 entry is recreated open with vip false whatever it held before; isVip
		// applies only to the level-2 entry.
		ParamEntry paramsTemplateOld = new ParamEntry(level1_typeFilter,
			store.toJson(childTree), false);
		// Example: initDefaultParams first puts blur at (1, 2, 0, 0), giving root key 1 a child
		// tree holding key 0; its second call decodes that tree and adds key 1 for white balance.
		mapParamsBean.put(level1_typeSrc2, paramsTemplateOld);
	}

	/**
	 * 设置初始参数
	 */
	public void initDefaultParams(Context context, ConfigStore store) {
		// 模糊参数
		putNestedEntry(store, 1, 2, 0, 0, new BlurParams(), false);
		// 白平衡
		putNestedEntry(store, 1, 2, 1, 1, new WhiteBalanceParams(), false);
		// 融合
		TabConfig.TabBean tab = new TabConfig.TabBean();
		tab.position2 = 1;
		tab.position3 = 0;
		// Writes into the shared static CameraSettings.tabConfig under the localised fuse string,
		// replacing any tab already stored for that name.
		CameraSettings.tabConfig.putTab(context.getResources().getString(R.string.fuse), tab);
	}

	public void removeEntry(int typeSrc2) {
		mapParamsBean.remove(typeSrc2);
	}

	public void removeNestedEntry(ConfigStore store, int typeSrc2, int typeFilter, int key) {
		ParamTree childTree = getChildTree(store, typeSrc2, typeFilter, ParamTree.class);
		childTree.mapParamsBean.remove(key);
		// An empty remainder removes the parent key entirely; otherwise the parent is rewritten
		// open with vip false.
		if (childTree.mapParamsBean.size() == 0) {
			mapParamsBean.remove(typeSrc2);
		} else {
			mapParamsBean.put(typeSrc2, new ParamEntry(typeFilter, store.toJson(childTree), false));
		}
	}

	/**
	 * 参数条目
	 */
	public static class ParamEntry {
		/**
		 * Compared with the typeFilter argument of getChildTree before params are decoded.
		 */
		private int type_filter;
		/**
		 * 子参数的json字符串
		 */
		private String params;
		/**
		 * 是否开启
		 */
		private boolean open = true;
		/**
		 * Read by hasOpenVip, where it counts only while the entry is open.
		 */
		private boolean vip = false;

		public ParamEntry(int type_filter, String params, boolean isVip) {
			this.type_filter = type_filter;
			this.params = params;
			this.vip = isVip;
		}

		public String getParams() {
			return params;
		}

		public int getTypeFilter() {
			return type_filter;
		}

		public boolean isOpen() {
			return open;
		}

		public boolean isVip() {
			return vip;
		}

		public void setOpen(boolean open) {
			this.open = open;
		}
	}
}
