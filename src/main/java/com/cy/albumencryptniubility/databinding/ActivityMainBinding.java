/*
 * Abstract binding for the main layout. It receives the layout's eight views but keeps none of
 * them, and passes only the component, root and field count up to ViewDataBinding.
 */
package com.cy.albumencryptniubility.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ImageView llTabCamera, ImageView ivTabBookclass, ImageView ivTabCamera,
      LinearLayout llTabBookclass, LinearLayout llTabMy, TextView tvTabBookclass, TextView tvTabCamera) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
