/*
 * Maps this module's four data-bound layouts to their binding classes for androidx data binding.
 * getDataBinder turns a layout resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root view's tag string before it builds the matching binding. getLayoutId works
 * the other way, from tag to layout id, through InnerLayoutIdLookup. Only binding id 0 has a name
 * here, and collectDependencies adds the base adapters mapper.
 */
package com.eltetia.module_media_editor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltetia.module_media_editor.databinding.ActivityMediaClipBindingImpl;
import com.eltetia.module_media_editor.databinding.ClipMaterialLayoutBindingImpl;
import com.eltetia.module_media_editor.databinding.ClipPlayLayoutBindingImpl;
import com.eltetia.module_media_editor.databinding.ItemMediaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMEDIACLIP = 1;

  private static final int LAYOUT_CLIPMATERIALLAYOUT = 2;

  private static final int LAYOUT_CLIPPLAYLAYOUT = 3;

  private static final int LAYOUT_ITEMMEDIA = 4;

  /**
   * Holds R.layout ids mapped to the local indexes 1 to 4. SparseIntArray.get returns 0 for a
   * layout not listed here, which the getDataBinder methods treat as not belonging to this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_clip, LAYOUT_ACTIVITYMEDIACLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clip_material_layout, LAYOUT_CLIPMATERIALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clip_play_layout, LAYOUT_CLIPPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media, LAYOUT_ITEMMEDIA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag picks the binding. Only the "_0" tag of each layout is accepted, so a
      // null tag throws RuntimeException and any other tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEDIACLIP: {
          if ("layout/activity_media_clip_0".equals(tag)) {
            return new ActivityMediaClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_CLIPMATERIALLAYOUT: {
          if ("layout/clip_material_layout_0".equals(tag)) {
            return new ClipMaterialLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clip_material_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLIPPLAYLAYOUT: {
          if ("layout/clip_play_layout_0".equals(tag)) {
            return new ClipPlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clip_play_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIA: {
          if ("layout/item_media_0".equals(tag)) {
            return new ItemMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout id is not one of the four.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for every id except 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so that its bindings can be resolved together with this
    // module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-id-to-name table, in which only id 0 is named ("_all").
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: maps each "layout/..._0" tag string to its R.layout
   * id for getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_media_clip_0", R.layout.activity_media_clip);
      sKeys.put("layout/clip_material_layout_0", R.layout.clip_material_layout);
      sKeys.put("layout/clip_play_layout_0", R.layout.clip_play_layout);
      sKeys.put("layout/item_media_0", R.layout.item_media);
    }
  }
}
