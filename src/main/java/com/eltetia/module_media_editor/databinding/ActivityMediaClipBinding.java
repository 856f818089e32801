/*
 * Abstract binding type for the clip activity layout: its constructor takes the clip layout, the
 * back image and the export text view, and forwards only the component, root and field count to
 * ViewDataBinding.
 */
package com.eltetia.module_media_editor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMediaClipBinding extends ViewDataBinding {

    public ActivityMediaClipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.eltetia.module_media_editor.view.MediaClipLayout MediaClipLayout, android.widget.ImageView ivBack
            , com.cy.androidview.shapeview.TextViewShape tvExport
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
