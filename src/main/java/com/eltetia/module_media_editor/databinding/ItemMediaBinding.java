/*
 * Abstract binding type for a media list item: its constructor takes the thumbnail and type images
 * and the duration and name texts, and forwards only the component, root and field count.
 */
package com.eltetia.module_media_editor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

    public abstract class ItemMediaBinding extends ViewDataBinding {

        public ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
                , android.widget.ImageView ivThumb, android.widget.ImageView ivType
                , android.widget.TextView tvDuration, android.widget.TextView tvName
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        }

    }
