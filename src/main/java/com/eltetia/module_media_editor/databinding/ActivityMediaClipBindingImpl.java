/*
 * Concrete binding for the clip activity layout that finds its views by id and tracks whether a
 * rebind is pending. The public constructor gathers views into a four-slot array with mapBindings
 * and viewIdMap. The private one then casts the slots to their view types, clears the root's tag,
 * tags the root and calls invalidateAll. dirtyFlags is the only state these methods share:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.eltetia.module_media_editor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetia.module_media_editor.R;

public class ActivityMediaClipBindingImpl extends ActivityMediaClipBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Each value is a slot index in the bindings array; slot 0 is left for the root
        // LinearLayout.
        viewIdMap.put(R.id.iv_back, 1);
        viewIdMap.put(R.id.tv_export, 2);
        viewIdMap.put(R.id.MediaClipLayout, 3);
    }

    public long dirtyFlags = -1L;

    public ActivityMediaClipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ActivityMediaClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.eltetia.module_media_editor.view.MediaClipLayout) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (com.cy.androidview.shapeview.TextViewShape) bindings[2]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 keeps hasPendingBindings true until executeBindings writes 0.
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
