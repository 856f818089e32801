/*
 * Concrete binding for the material list layout that gathers five slots through mapBindings and
 * viewIdMap. Slots 1 to 4 are cast to the grid list, the bottom LinearLayout, the delete image and
 * the add image, and slot 0 is treated as the root RelativeLayout. After tagging the root the
 * constructor calls invalidateAll, so a new binding starts with dirtyFlags set. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags under the instance lock.
 */
package com.eltetia.module_media_editor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetia.module_media_editor.R;

public class ClipMaterialLayoutBindingImpl extends ClipMaterialLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.VerticalGridRecyclerView, 1);
        viewIdMap.put(R.id.layout_bottom, 2);
        viewIdMap.put(R.id.iv_delete_media, 3);
        // The private constructor passes slot 4 before slot 3, so its argument order differs from
        // the numbering here.
        viewIdMap.put(R.id.iv_add_media, 4);
    }

    public long dirtyFlags = -1L;

    public ClipMaterialLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the four mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ClipMaterialLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.cy.rvadapterniubility.recyclerview.VerticalGridRecyclerView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observed fields (the field count passed up is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
