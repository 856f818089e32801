/*
 * Concrete binding for the main layout, which has no variables or expressions. mapBindings finds
 * the views listed in sViewsWithIds, the constructor passes them up, and executeBindings only
 * clears the dirty flag.
 */
package com.cy.albumencryptniubility.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cy.albumencryptniubility.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot that id takes in the array mapBindings returns. Slot 0 is the root,
    // so numbering starts at 1 and the array size is 9.
    sViewsWithIds.put(R.id.content_frame, 1);
    sViewsWithIds.put(R.id.ll_tab_bookclass, 2);
    sViewsWithIds.put(R.id.iv_tab_bookclass, 3);
    sViewsWithIds.put(R.id.tv_tab_bookclass, 4);
    sViewsWithIds.put(R.id.ll_tab_camera, 5);
    sViewsWithIds.put(R.id.ll_tab_my, 6);
    sViewsWithIds.put(R.id.iv_tab_camera, 7);
    sViewsWithIds.put(R.id.tv_tab_camera, 8);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must match the view type at that slot in the inflated layout, or construction
      // fails with a ClassCastException.
      super(bindingComponent, root, 0
      , (FrameLayout) bindings[1]
      , (ImageView) bindings[5]
      , (ImageView) bindings[3]
      , (ImageView) bindings[7]
      , (LinearLayout) bindings[2]
      , (LinearLayout) bindings[6]
      , (TextView) bindings[4]
      , (TextView) bindings[8]
      );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Starting with a dirty flag makes the first rebind run executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written and read under this object's lock, so invalidateAll, hasPendingBindings
    // and executeBindings see one consistent value across threads.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // It returns true for any variable id and stores nothing.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
