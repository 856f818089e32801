/*
 * Concrete binding for a media list item that collects five slots through mapBindings and
 * viewIdMap. Slot 0 is read as the RelativeLayoutRound root, and slots 1 to 4 are cast to the
 * item's images and texts. The constructor ends with invalidateAll, so dirtyFlags starts at 1 and
 * a rebind is requested. invalidateAll, hasPendingBindings and executeBindings read or write
 * dirtyFlags only inside the instance lock.
 */
package com.eltetia.module_media_editor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetia.module_media_editor.R;

public class ItemMediaBindingImpl extends ItemMediaBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_thumb, 1);
        viewIdMap.put(R.id.iv_type, 2);
        // The constructor passes slot 4 as the duration text before slot 3 as the name, so its
        // argument order differs from this numbering.
        viewIdMap.put(R.id.tv_name, 3);
        viewIdMap.put(R.id.tv_duration, 4);
    }

    public long dirtyFlags = -1L;

    public ItemMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ItemMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        ((com.cy.androidview.roundview.RelativeLayoutRound) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no values are written into the views.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
