/*
 * Chooses which generated binding class to build for an inflated layout, on behalf of the data
 * binding runtime. A layout resource id is first turned into a small index through layoutIndexes.
 * getDataBinder then checks the root view's tag against the expected tag string before it creates
 * ActivityMainBindingImpl. getLayoutId goes the other way, from a tag string to a layout id, and
 * convertBrIdToString names binding variable ids. collectDependencies returns the mappers of two
 * other libraries, so their layouts can be resolved too.
 */
package com.cy.albumencryptniubility;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cy.albumencryptniubility.databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layouts to their generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout resource id of activity_main
  private static final int LAYOUT_ACTIVITYMAIN = 0x7f0c0024;


  // Maps layout resource ids to the index checked in getDataBinder
  public static final SparseIntArray layoutIndexes = new SparseIntArray(1);

  static {
    // The index is 1 and not 0 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder reads 0 as a layout this mapper does not handle.
    layoutIndexes.put(LAYOUT_ACTIVITYMAIN, 1);
  }

  // Map layout names to layout resource ids, used by getLayoutId.
  public static class LayoutIdLookup {

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put("layout/activity_main_0", LAYOUT_ACTIVITYMAIN);
    }
  }

  // Map BR ids to their names, used by convertBrIdToString.
  public static class BrIdLookup {

    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  public DataBinderMapperImpl() {
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // add the data binder mappers of the dependencies
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eltetia.module_media_editor.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View view, int layoutId) {
    // early validate input view
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // A layout id that is not in layoutIndexes gives 0, skips the tag check and falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // The tag must match exactly, including the _0 suffix, so a wrong tag on a known layout
          // throws instead of returning null.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and after that check the method returns null for
      // every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // An unknown tag maps to 0, the same value layoutIndexes gives for a missing layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 gives null, which is what SparseArray.get returns for a missing key.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }
}
