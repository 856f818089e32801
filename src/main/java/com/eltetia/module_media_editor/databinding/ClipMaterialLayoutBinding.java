/*
 * Abstract binding type for the material list layout: its constructor takes the grid list, the add
 * and delete images and the bottom bar, and forwards only the component, root and field count to
 * ViewDataBinding.
 */
package com.eltetia.module_media_editor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClipMaterialLayoutBinding extends ViewDataBinding {

    public ClipMaterialLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.cy.rvadapterniubility.recyclerview.VerticalGridRecyclerView VerticalGridRecyclerView, android.widget.ImageView ivAddMedia
            , android.widget.ImageView ivDeleteMedia, android.widget.LinearLayout layoutBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
